package com.fensazo.wsjtds.zt.adapter;

import com.fensazo.wsjtds.ui.adapter.HasBeenUsedAdapter;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

/**
 * The used activation codes of MyActivationCodeActivity: each code with its used label, as
 * HasBeenUsedAdapter shows them (the row needs its ids title, shiyong and fuzhi).
 */
public class UsedActivationCodeAdapter extends HasBeenUsedAdapter {

    /**
     * Both arguments go straight to HasBeenUsedAdapter, and the list is shown in the order given.
     */
    public UsedActivationCodeAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }
}
