package com.fensazo.wsjtds.adapter;

import android.content.Context;

import com.fensazo.wsjtds.ui.adapter.FunctionListAllAdapter;

/**
 * The home grid of functions: icon, name and VIP badge; the item id is the function id.
 */
public class FunctionMainAdapter extends FunctionListAllAdapter {

    /**
     * All behaviour comes from FunctionListAllAdapter; this type only names the home grid.
     */
    public FunctionMainAdapter(Context context) {
        super(context);
    }
}
