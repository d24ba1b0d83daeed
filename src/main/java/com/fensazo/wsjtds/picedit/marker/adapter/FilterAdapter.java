/*
 * Lists filter presets with a title and preview image, showing the selection mark on the row whose
 * adapter position equals mCurrentPosition.
 */
package com.fensazo.wsjtds.picedit.marker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.picedit.marker.models.Filter;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<Filter, BaseViewHolder> {

    private int mCurrentPosition = 0;

    /**
     * Stores the new index before notifying, so convert sees the updated value when the two rows
     * rebind. The first row stays selected until this is called.
     */
    public void setCurrentPosition(int mCurrentPosition) {
        int lastPos = this.mCurrentPosition;
        this.mCurrentPosition = mCurrentPosition;
        notifyItemChanged(lastPos);
        notifyItemChanged(mCurrentPosition);
    }

    public FilterAdapter(List<Filter> list) {
        super(R.layout.item_filter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Filter item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageResource(R.id.iv_filter, item.getImageRes());

        if (helper.getAdapterPosition() == mCurrentPosition) {
            helper.setVisible(R.id.iv_selected, true);
        } else {
            helper.setVisible(R.id.iv_selected, false);
        }
    }
}
