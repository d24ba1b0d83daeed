package com.fensazo.wsjtds.add.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.Video;

import java.util.List;

/**
 * The picked videos along the bottom of the picker; each one's close mark (iv_close) is reported
 * as a child tap.
 */
public class BottomVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public BottomVideoAdapter(List<Video> list) {
        super(R.layout.item_bottom_video, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // Glide shows a frame from the video file at this path.
        Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_video));
        // Taps on iv_close go to the adapter's child-click listener, which decides what they do.
        helper.addOnClickListener(R.id.iv_close);
    }
}
