/*
 * Binds MenuBase entries to rows that show each entry's name and its image resource.
 */
package com.fensazo.wsjtds.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.base.MenuBase;

import java.util.List;

public class WXAdapter extends BaseQuickAdapter<MenuBase, BaseViewHolder> {

    public WXAdapter(int layoutResId, List<MenuBase> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBase item) {
        // getImgId is used as a drawable resource id passed to setImageResource.
        helper.setText(R.id.tv_item_main_often_fun, item.getName())
                .setImageResource(R.id.iv_item_main_often_fun,item.getImgId());
    }

}
