/*
 * Lists feedback type choices, each showing its type text and a check icon that is visible only
 * for the checked entry.
 */
package com.fensazo.wsjtds.feedback.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.feedback.tool.FeedType;

import java.util.List;

public class FeedTypeAdapter extends BaseQuickAdapter<FeedType, BaseViewHolder> {


    public FeedTypeAdapter(List<FeedType> data) {
        super(R.layout.feed_type_item, data);


    }


    @Override
    protected void convert(BaseViewHolder helper, FeedType item) {

        helper.setText(R.id.tv_feed_type, item.getType());

        // Both branches set the visibility, so a recycled row never keeps the previous item's
        // check mark.
        if (item.isChecked())
            helper.setVisible(R.id.iv_check, true);
        else
            helper.setVisible(R.id.iv_check, false);

    }
}
