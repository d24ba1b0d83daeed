/*
 * Binds each submitted ServiceItemBean to a list row that shows its time, type and text, with a
 * background image chosen by its reply status.
 */
package com.fensazo.wsjtds.feedback.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {


    public FeedbackListAdapter(List<ServiceItemBean> data) {
        super(R.layout.feed_list_item, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {

        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_feed_type, item.getType());
        String desc = item.getDescribe();
        // A non-empty title goes on its own line above the description; otherwise only the
        // description is shown.
        if (Utils.isNotEmpty(item.getTitle())) {
            desc = item.getTitle() + "\n" + item.getDescribe();
        }
        helper.setText(R.id.tv_content, desc);
        int status = item.getStatus();
        // Statuses 99 and 2 each have their own background, and 0 and 1 share the awaiting-reply
        // one. Any other status sets no background, so the row keeps whatever it had.
        switch (status) {
            case 99:
                helper.setBackgroundRes(R.id.feed_layout, R.mipmap.feed_bg_yjj);
                break;
            case 0:
            case 1: //待回复
                helper.setBackgroundRes(R.id.feed_layout, R.mipmap.feed_bg_dhf);
                break;
            case 2: //已回复
                helper.setBackgroundRes(R.id.feed_layout, R.mipmap.feed_bg_yhf);
                break;
        }


    }
}
