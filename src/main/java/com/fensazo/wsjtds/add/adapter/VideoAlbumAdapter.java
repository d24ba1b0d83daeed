package com.fensazo.wsjtds.add.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.VideoDir;

import java.util.List;

/**
 * The picker's folder list: each folder's newest video, its name and count; the folder shown in
 * the grid is marked.
 */
public class VideoAlbumAdapter extends BaseQuickAdapter<VideoDir, BaseViewHolder> {

    /**
     * The first folder is marked until setCurrentPosition is called.
     */
    private int mCurrentPosition = 0;

    public VideoAlbumAdapter(List<VideoDir> list) {
        super(R.layout.item_video_album, list);
    }

    /**
     * Rebinds the old and new position so the mark moves to the new folder.
     */
    public void setCurrentPosition(int mCurrentPosition) {
        int lastPos = this.mCurrentPosition;
        this.mCurrentPosition = mCurrentPosition;
        // Both rows are rebound; if the position is unchanged, the same row simply rebinds twice.
        notifyItemChanged(lastPos);
        notifyItemChanged(mCurrentPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDir item) {
        // No cover load is started for a folder with no videos.
        if (!item.getVideos().isEmpty()) {
            Glide.with(mContext).load(item.getVideos().get(0).getPath()).into((ImageView) helper.getView(R.id.iv_cover));
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_count, item.getVideos().size() + "个视频");
        // The mark compares the holder's adapter position, so it follows the folder's index in the
        // list.
        helper.setVisible(R.id.iv_selected, helper.getAdapterPosition() == mCurrentPosition);
    }
}
