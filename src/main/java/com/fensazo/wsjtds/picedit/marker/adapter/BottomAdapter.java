/*
 * Renders the bottom function menu as a single-choice list. Each BottomFuc supplies a title and
 * two drawable resource ids, and convert picks the selected or unselected set by comparing the
 * row's adapter position with mCurrentPosition. setCurrentPosition moves the highlight and
 * refreshes only the old and new rows. The context given to the constructor resolves the colors
 * and drawables.
 */
package com.fensazo.wsjtds.picedit.marker.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.picedit.marker.models.BottomFuc;

import java.util.List;

public class BottomAdapter extends BaseQuickAdapter<BottomFuc, BaseViewHolder> {

    private int positions;
    private Context mContext;
    private int mCurrentPosition = 0;

    /**
     * Rebinding both rows is enough because only those two change. Moving from 0 to 2 refreshes
     * rows 0 and 2, and passing the current position refreshes that row twice.
     */
    public void setCurrentPosition(int mCurrentPosition) {
        int lastPos = this.mCurrentPosition;
        this.mCurrentPosition = mCurrentPosition;
        notifyItemChanged(lastPos);
        notifyItemChanged(mCurrentPosition);
    }

    public BottomAdapter(Context context, List<BottomFuc> list, int positions) {
        super(R.layout.item_bottom_fuc, list);
        mContext = context;
        this.positions = positions;

    }

    @Override
    protected void convert(BaseViewHolder helper, BottomFuc item) {

        helper.setText(R.id.tv_fuc, item.getTitle());
        if (helper.getAdapterPosition() == mCurrentPosition) {


            helper.setTextColor(R.id.tv_fuc, ContextCompat.getColor(mContext, R.color.nimasile));

            ImageView iv = helper.getView(R.id.iv_fuc);
            // When the drawable resolves, it is tinted with the highlight color. If getDrawable
            // yields null, the resource id is set directly and shows untinted.
            Drawable tempD = ContextCompat.getDrawable(mContext, item.getSelectDrawable());
            if (tempD != null) {
                iv.setImageDrawable(CommonUtils.tintDrawable(tempD, ContextCompat.getColor(mContext, R.color.nimasile)));
            } else {
                iv.setImageResource(item.getSelectDrawable());
            }


        } else {

            helper.setTextColor(R.id.tv_fuc, ContextCompat.getColor(mContext, R.color.color_wxtx));

            ImageView iv = helper.getView(R.id.iv_fuc);
            Drawable tempD = ContextCompat.getDrawable(mContext, item.getUnSelectDrawable());
            if (tempD != null) {
                iv.setImageDrawable(CommonUtils.tintDrawable(tempD, ContextCompat.getColor(mContext, R.color.color_wxtx)));
            } else {
                iv.setImageResource(item.getUnSelectDrawable());
            }



        }


    }


}
