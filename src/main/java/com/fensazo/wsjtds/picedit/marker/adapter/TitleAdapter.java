/*
 * Renders a row of category titles in which one is current. The current title is drawn in
 * top_right_color with its iv_index indicator visible, and every other title uses text2 with the
 * indicator removed from layout. setCurrentPosition shifts the choice, and convert reads the
 * stored index on each bind.
 */
package com.fensazo.wsjtds.picedit.marker.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.picedit.marker.models.TitleBean;

import java.util.List;

public class TitleAdapter extends BaseQuickAdapter<TitleBean, BaseViewHolder> {

    private int mCurrentPosition = 0;
    private Context mContext;

    /**
     * Only the old and new rows are refreshed; for example, switching from 1 to 3 rebinds rows 1
     * and 3.
     */
    public void setCurrentPosition(int mCurrentPosition) {
        int lastPos = this.mCurrentPosition;
        this.mCurrentPosition = mCurrentPosition;
        notifyItemChanged(lastPos);
        notifyItemChanged(mCurrentPosition);
    }

    public TitleAdapter(Context context, List<TitleBean> list) {
        super(R.layout.item_title, list);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, TitleBean item) {

        helper.setText(R.id.tv_title, item.getName());
        if (helper.getAdapterPosition() == mCurrentPosition) {
            helper.setTextColor(R.id.tv_title,
                    ContextCompat.getColor(mContext, R.color.top_right_color));
            helper.getView(R.id.iv_index).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_title,
                    ContextCompat.getColor(mContext, R.color.text2));
            // GONE rather than INVISIBLE, so the indicator takes no space on rows that are not
            // current.
            helper.getView(R.id.iv_index).setVisibility(View.GONE);
        }

    }
}
