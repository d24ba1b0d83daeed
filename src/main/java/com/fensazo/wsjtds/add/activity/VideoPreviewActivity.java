/*
 * Plays a saved video full screen. Callers use the static startActivity, which stores the path
 * under VIDEO_PATH, and initView reads the path back under the same key.
 */
package com.fensazo.wsjtds.add.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

/**
 * Plays a video that a tool has just saved, with the platform's play/pause and seek controls.
 */
public class VideoPreviewActivity extends BaseActivity {
    /**
     * One constant serves both writing and reading the extra, so the two sides always use the same
     * key.
     */
    private static final String VIDEO_PATH = "video_path";

    private VideoView mVideoView;

    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mVideoView = findViewById(R.id.videoView);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(getIntent().getStringExtra(VIDEO_PATH));
        // Playback starts by itself once the file is prepared, not at setVideoPath.
        mVideoView.setOnPreparedListener(mediaPlayer -> mVideoView.start());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPause() {
        // Pauses playback whenever the screen leaves the foreground.
        mVideoView.pause();
        super.onPause();
    }
}
