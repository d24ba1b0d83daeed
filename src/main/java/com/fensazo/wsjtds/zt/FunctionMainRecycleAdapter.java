/*
 * Binds each FunctionBean to one row: the icon resource comes from getF_im and the label text from
 * getF_ne. The caller chooses the row layout, which must contain both view ids.
 */
package com.fensazo.wsjtds.zt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.FunctionBean;

import java.util.List;

public class FunctionMainRecycleAdapter  extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {


    public FunctionMainRecycleAdapter(int layoutResId, List<FunctionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionBean item) {
        helper.setImageResource(R.id.iv_item_main_often_fun,item.getF_im());
        helper.setText(R.id.tv_item_main_often_fun,item.getF_ne());


    }


}
