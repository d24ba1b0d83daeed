/*
 * Lets the user choose a video stored on the device. initData asks MediaStore for each video's
 * file path and length, newest modified first, and copies every row into a list of maps. A grid
 * shows that list, and tapping an item returns the item's path and length to the caller and closes
 * the screen.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.GridView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.VedioPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks one of the device's videos, newest first. The result carries the file path under
 * "vedio_data" and the length in milliseconds, as text, under "vedio_time".
 */
public class VideoPreviewActivity extends BaseActivity {
    /**
     * One map per video, keyed by the same column names used in the query. Grid positions index
     * into this list.
     */
    private final List<HashMap<String, String>> videos = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initView() {
        setTitle("选择视频");
    }

    @Override
    protected void initData() {
        // The column names serve as the projection and as the map keys, so lookups by columns[0]
        // and columns[1] stay in step with the query.
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.VideoColumns.DURATION};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves the list empty, so the grid shows its empty view.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HashMap<String, String> video = new HashMap<>();
                video.put(columns[0], cursor.getString(0));
                // The duration is read as a string, which is why the result carries the length as
                // text.
                video.put(columns[1], cursor.getString(1));
                videos.add(video);
            }
            cursor.close();
        }
        GridView grid = findViewById(R.id.gv_video);
        grid.setEmptyView(findViewById(R.id.tv_video_empty));
        grid.setAdapter(new VedioPreviewAdapter(mContext, videos));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            // position comes straight from the grid, whose adapter is built over this same list.
            data.putExtra("vedio_data", videos.get(position).get(columns[0]));
            data.putExtra("vedio_time", videos.get(position).get(columns[1]));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
