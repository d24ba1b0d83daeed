/*
 * Both bars hold positions in milliseconds and get the video's duration as their max once it is
 * prepared. While the view is attached, mLoop checks the playing position every 100 ms and seeks
 * back to the start bar after the end bar is passed. A drag on either bar is clamped to keep the
 * minimum gap, seeks the video to the start and refreshes the range text. setCutCallback reads the
 * bars and the URI stored by initVideoByURI, so that call must come first. setRestoreState(true)
 * before the next prepare keeps the bars as they are.
 */
package com.fensazo.wsjtds.add.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.fensazo.wsjtds.R;

import java.util.Locale;

/**
 * Picks the part of a video to keep: the video plays the part over and over (a tap pauses or
 * plays it), and two bars set where it starts and ends, at least a second apart.
 */
public class VideoTrimmerView extends LinearLayout {
    /**
     * Smallest gap between start and end, in milliseconds, the same unit as the bars' progress.
     */
    private static final int MIN_LENGTH_MS = 1000;

    /**
     * Gets the path of the URI, and the start and length of the part already converted to seconds.
     */
    public interface CutCallback {
        void onCut(String filePath, float startSec, float durationSec);
    }

    private final VideoView mVideoView;
    private final SeekBar mStartBar;
    private final SeekBar mEndBar;
    private final TextView mRangeText;
    /**
     * Main-thread handler that runs mLoop; the loop is started on attach and removed on detach.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Uri mUri;
    /**
     * The prepared listener reads it and then clears it, so it covers one prepare only.
     */
    private boolean mRestoreState = false;

    /** While playing, goes back to the start once the end is reached. */
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            // Both sides are in milliseconds, and a paused video is left alone. Example: end bar
            // 5000, position 5020, so the video seeks to the start bar.
            if (mVideoView.isPlaying() && mVideoView.getCurrentPosition() >= mEndBar.getProgress()) {
                mVideoView.seekTo(mStartBar.getProgress());
            }
            // Reposts itself until it is removed in onDetachedFromWindow, so playback can run up
            // to about 100 ms past the end before it jumps back.
            mHandler.postDelayed(this, 100);
        }
    };

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        mVideoView = findViewById(R.id.trimmer_video);
        mStartBar = findViewById(R.id.seek_start);
        mEndBar = findViewById(R.id.seek_end);
        mRangeText = findViewById(R.id.tv_range);
        // A tap pauses a playing video, or starts one from its current position.
        mVideoView.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                onVideoPause();
            } else {
                mVideoView.start();
            }
        });
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made by code are ignored, including the clamping setProgress calls
                // below, so those calls don't clamp again.
                if (!fromUser) {
                    return;
                }
                // Example: end 3000 and start dragged to 2500, so start is set to 2000; with end
                // 600 it becomes max(0, -400) = 0.
                if (seekBar == mStartBar && progress > mEndBar.getProgress() - MIN_LENGTH_MS) {
                    mStartBar.setProgress(Math.max(0, mEndBar.getProgress() - MIN_LENGTH_MS));
                } else if (seekBar == mEndBar && progress < mStartBar.getProgress() + MIN_LENGTH_MS) {
                    // Pushes end to start plus the gap; the value is still limited by the bar's
                    // max.
                    mEndBar.setProgress(mStartBar.getProgress() + MIN_LENGTH_MS);
                }
                // After either bar moves, the video shows the first frame of the chosen part.
                mVideoView.seekTo(mStartBar.getProgress());
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mStartBar.setOnSeekBarChangeListener(listener);
        mEndBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * The bars are set up only in the prepared listener, after the video has loaded.
     */
    public void initVideoByURI(Uri uri) {
        mUri = uri;
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(mp -> {
            // After a pause (setRestoreState) the chosen part is kept; otherwise the whole video.
            if (!mRestoreState) {
                // Duration in milliseconds becomes both bars' max, so progress values are
                // positions in the video.
                int duration = mp.getDuration();
                mStartBar.setMax(duration);
                mEndBar.setMax(duration);
                mStartBar.setProgress(0);
                mEndBar.setProgress(duration);
            }
            mRestoreState = false;
            mVideoView.seekTo(mStartBar.getProgress());
            showRange();
        });
    }

    /** Hands the chosen part to callback at once: the file, where it starts and how long it is. */
    public void setCutCallback(CutCallback callback) {
        // Example: start 2500 and end 7000 give onCut(path, 2.5, 4.5).
        int start = mStartBar.getProgress();
        int end = mEndBar.getProgress();
        callback.onCut(mUri.getPath(), start / 1000f, (end - start) / 1000f);
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /** true: when the video is next prepared, keep the chosen part rather than starting over. */
    public void setRestoreState(boolean restoreState) {
        mRestoreState = restoreState;
    }

    private void showRange() {
        int start = mStartBar.getProgress();
        int end = mEndBar.getProgress();
        // Example: start 65000 and end 70500 show "1:05 - 1:10（5.5秒）".
        mRangeText.setText(String.format(Locale.US, "%s - %s（%.1f秒）", time(start), time(end), (end - start) / 1000f));
    }

    private static String time(int ms) {
        // Seconds are truncated and minutes are not carried into hours, so 3725000 ms gives
        // "62:05".
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.post(mLoop);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so the loop does not run on a detached view.
        mHandler.removeCallbacks(mLoop);
        super.onDetachedFromWindow();
    }
}
