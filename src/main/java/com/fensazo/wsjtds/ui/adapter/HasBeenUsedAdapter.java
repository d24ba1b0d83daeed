/*
 * Lists CditemBean codes as already used. Each row shows the code with the shiyong label visible
 * and the copy control hidden.
 */
package com.fensazo.wsjtds.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

public class HasBeenUsedAdapter extends BaseQuickAdapter<CditemBean,BaseViewHolder> {


    public HasBeenUsedAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CditemBean item) {
        helper.setText(R.id.title, item.getCd());
        TextView shiyong = helper.getView(R.id.shiyong);
        TextView fuzhi = helper.getView(R.id.fuzhi);
        // Both visibilities are set on every bind, so recycled rows stay consistent.
        shiyong.setVisibility(View.VISIBLE);
        fuzhi.setVisibility(View.GONE);

    }

}
