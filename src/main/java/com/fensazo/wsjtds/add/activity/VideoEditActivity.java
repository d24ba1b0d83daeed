/*
 * Plays the video whose path arrives in the "VideoFilePath" extra. The speed and reverse buttons
 * start the matching tool activity and pass the same path under "path". Playback is paused when
 * the screen leaves the foreground.
 */
package com.fensazo.wsjtds.add.activity;

import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

/**
 * Shows a picked or cut video (extra "VideoFilePath") and hands it on, under "path", to the
 * video tools: speed and reverse.
 */
public class VideoEditActivity extends BaseActivity {

    private VideoView mVideoView;
    private String mPath;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected void initView() {
        // If the extra is missing this is null, and null is also what the tools receive.
        mPath = getIntent().getStringExtra("VideoFilePath");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_speed).setOnClickListener(v -> startTool(VideoSpeedActivity.class));
        findViewById(R.id.tv_back_run).setOnClickListener(v -> startTool(VideoBackRunActivity.class));
        mVideoView = findViewById(R.id.videoView);
        // Nothing calls start here, so the video plays only when the user presses play on these
        // controls.
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(mPath);
    }

    @Override
    protected void initData() {
    }

    /**
     * Each tool reads the path under the "path" key, so the key must match on the receiving side.
     */
    private void startTool(Class<?> tool) {
        Intent intent = new Intent(this, tool);
        intent.putExtra("path", mPath);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Pausing on leaving stops the sound from playing on behind other screens.
        mVideoView.pause();
        super.onPause();
    }
}
