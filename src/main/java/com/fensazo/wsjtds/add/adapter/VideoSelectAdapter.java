/*
 * Binds each video in the picker grid. Glide loads the thumbnail from the file, and the length in
 * milliseconds is shown as minutes:seconds.
 */
package com.fensazo.wsjtds.add.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.Video;

import java.util.List;
import java.util.Locale;

/**
 * The picker's grid: each video's first frame with its length as m:ss.
 */
public class VideoSelectAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public VideoSelectAdapter(List<Video> list) {
        super(R.layout.item_video_select, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_video));
        // Whole seconds are kept and the rest is dropped: 125,900 ms becomes 125 s, shown as
        // "2:05".
        long seconds = item.getDuration() / 1000;
        // Minutes are not capped at 59, so 3725 s shows as "62:05". Locale.US keeps the digits
        // ASCII.
        helper.setText(R.id.tv_duration, String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }
}
