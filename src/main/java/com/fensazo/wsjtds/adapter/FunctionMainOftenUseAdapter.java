package com.fensazo.wsjtds.adapter;

import android.content.Context;

import com.fensazo.wsjtds.ui.adapter.FunctionListAllAdapter;

/**
 * The home grid of often-used functions: icon, name and VIP badge; the item id is the function id.
 */
public class FunctionMainOftenUseAdapter extends FunctionListAllAdapter {

    /**
     * All behaviour comes from FunctionListAllAdapter; this type only names the often-used grid.
     */
    public FunctionMainOftenUseAdapter(Context context) {
        super(context);
    }
}
