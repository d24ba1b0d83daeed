/*
 * Shows a palette of color ints, painting each swatch's background with its value and marking only
 * the row at mCurrentPosition, which starts at 0.
 */
package com.fensazo.wsjtds.picedit.marker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;

import java.util.List;

public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ColorAdapter(List<Integer> list) {
        super(R.layout.item_color, list);
    }

    private int mCurrentPosition = 0;

    /**
     * Notifies the previous and new rows so the tick moves without redrawing the whole palette.
     */
    public void setCurrentPosition(int mCurrentPosition) {
        int lastPos = this.mCurrentPosition;
        this.mCurrentPosition = mCurrentPosition;
        notifyItemChanged(lastPos);
        notifyItemChanged(mCurrentPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.iv_color, item);
        if (helper.getAdapterPosition() == mCurrentPosition) {
            helper.setVisible(R.id.iv_selected, true);
        } else {
            helper.setVisible(R.id.iv_selected, false);
        }
    }
}
