/*
 * Lets the user preview a video at one of five playback speeds and save the chosen version. The
 * source path comes from the "path" intent extra and plays in a VideoView. Releasing the speed
 * slider maps its position to a speed and renders that speed once with EpEditor.changePTS into a
 * temporary file. The file path is cached, so picking the same speed again replays it. Render
 * callbacks arrive off the UI thread and are posted back with runOnUiThread. The start button
 * copies the file for the current mSpeed into the video save folder, and both saving and leaving
 * through the back button clear the temporary folder.
 */
package com.fensazo.wsjtds.add.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.FileSave;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.add.dialog.HorizontalProgressDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.FileUtils;
import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.add.utils.TimeUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;

/**
 * 视频变速
 */
public class VideoSpeedActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.iv_play)
    ImageView mPlayImage;
    @BindView(R.id.seekBar)
    IndicatorSeekBar mSpeedSeekBar;
    @BindView(R.id.iv_voice)
    ImageView mVoiceImage;
    @BindView(R.id.layout_video)
    RelativeLayout mVideoLayout;

    /**
     * Captured in each prepared callback, so mute and onDestroy act on the player of the most
     * recently prepared file; it is null until the first prepare.
     */
    private MediaPlayer mMediaPlayer;  //播放器
    private boolean mIsSilence = false;  //是否消音
    /**
     * Only ever assigned the exact literals 0.25, 0.5, 1.0, 2.0 and 4.0, which is why the start
     * button can pick a file by float equality.
     */
    private float mSpeed = 1.0f;  //默认速度
    private String mPath;  //源文件路径
    /**
     * Each cached path stays null until that speed is first chosen. It is assigned before
     * rendering starts and reset by clearSpeedPath if rendering fails.
     */
    private String mSpeedPath1;  //0.25x文件路径
    private String mSpeedPath2;  //0.5x文件路径
    private String mSpeedPath3;  //2.0x文件路径
    private String mSpeedPath4;  //4.0x文件路径

    /**
     * Non-null only while a render is in flight. onDestroy nulls it, which also tells a late
     * onSuccess not to start playback.
     */
    private HorizontalProgressDialog mHorizontalProgress;  //进度条

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_speed;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarColor(this, R.color.main_title);

    }

    @Override
    protected void initView() {

        mTitleText.setText("视频变速");
        // mPath stays the unmodified source, and every render reads from it, never from a file
        // that was already sped up.
        mPath = getIntent().getStringExtra("path");
        //初始化播放器
        initVideoView(mPath, false);

        // Labels for the five slider stops. The listener below treats progress values 1 to 5 as
        // these stops, with 3 as normal speed.
        String[] tickTexts = new String[]{"0.25x", "0.5x", "1.0x", "2.0x", "4.0x"};
        mSpeedSeekBar.customTickTexts(tickTexts);

        mSpeedSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Only the released position matters, because onSeeking does nothing and dragging
                // across stops starts no renders. Example: releasing at 4 sets mSpeed to 2.0,
                // renders mSpeedPath3 the first time and replays it afterwards. A value outside 1
                // to 5 matches no case and changes nothing.
                int seekBarProgress = seekBar.getProgress();
                //停止播放
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mPlayImage.setImageResource(R.mipmap.ic_play);
                }
                switch (seekBarProgress) {
                    case 1:
                        mSpeed = 0.25f;
                        if (CommonUtils.isEmpty(mSpeedPath1)) {
                            // The timestamp in the name keeps each rendered file distinct inside
                            // the temporary folder.
                            mSpeedPath1 = Constants.TEMP_SAVE_PATH + "/video_" + TimeUtils.now() + ".mp4";
                            //视频变速
                            startSpeed(mSpeedPath1);
                        } else {
                            //视频播放
                            initVideoView(mSpeedPath1, true);
                        }
                        break;
                    case 2:
                        mSpeed = 0.5f;
                        if (CommonUtils.isEmpty(mSpeedPath2)) {
                            mSpeedPath2 = Constants.TEMP_SAVE_PATH + "/video_" + TimeUtils.now() + ".mp4";
                            //视频变速
                            startSpeed(mSpeedPath2);
                        } else {
                            //视频播放
                            initVideoView(mSpeedPath2, true);
                        }
                        break;
                    case 3:
                        // Normal speed needs no render, so the source file is replayed.
                        mSpeed = 1.0f;
                        //视频播放
                        initVideoView(mPath, true);
                        break;
                    case 4:
                        mSpeed = 2.0f;
                        if (CommonUtils.isEmpty(mSpeedPath3)) {
                            mSpeedPath3 = Constants.TEMP_SAVE_PATH + "/video_" + TimeUtils.now() + ".mp4";
                            //视频变速
                            startSpeed(mSpeedPath3);
                        } else {
                            //视频播放
                            initVideoView(mSpeedPath3, true);
                        }
                        break;
                    case 5:
                        mSpeed = 4.0f;
                        if (CommonUtils.isEmpty(mSpeedPath4)) {
                            mSpeedPath4 = Constants.TEMP_SAVE_PATH + "/video_" + TimeUtils.now() + ".mp4";
                            //视频变速
                            startSpeed(mSpeedPath4);
                        } else {
                            //视频播放
                            initVideoView(mSpeedPath4, true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * <pre>
     *     desc   :开始变速
     * </pre>
     */
    private void startSpeed(String path) {
        // A fresh dialog is created for each render, and onProgress below drives its progress.
        mHorizontalProgress = new HorizontalProgressDialog(mActivity, "变速处理中...");
        // mSpeed is read at call time, which is why each slider case sets it before calling
        // startSpeed.
        EpEditor.changePTS(mPath, path, mSpeed, EpEditor.PTS.ALL, new OnEditorListener() {
            @Override
            public void onSuccess() {
                //记得放在主线程
                runOnUiThread(() -> {
                    // If the activity was destroyed, the dialog field is null and the new file is
                    // not loaded into the view.
                    if (mHorizontalProgress != null) {
                        if (mHorizontalProgress.isDialogShow()) {
                            mHorizontalProgress.dismiss();
                        }
                        mHorizontalProgress = null;
                        //初始化播放器
                        initVideoView(path, true);
                    }
                });
            }

            @Override
            public void onFailure() {
                //记得放在主线程
                runOnUiThread(() -> {
                    ToastUtils.showShortToast("变速失败，请重试");
                    // Resetting the cached path makes the next pick of this speed try the render
                    // again instead of playing a file that was never written.
                    clearSpeedPath(path);
                    if (mHorizontalProgress != null) {
                        if (mHorizontalProgress.isDialogShow()) {
                            mHorizontalProgress.dismiss();
                        }
                        mHorizontalProgress = null;
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> {
                    if (mHorizontalProgress != null) {
                        // progress is a fraction, so 0.37 becomes 37. Values above 100 are dropped
                        // rather than clamped.
                        int value = (int) (progress * 100);
                        if (value > 100) {
                            return;
                        }
                        mHorizontalProgress.setProgress(value);
                    }
                });
            }
        });
    }

    /**
     * Forgets the cached output at this path so that speed is rendered again.
     */
    private void clearSpeedPath(String path) {
        // Each slot is compared separately. path.equals tolerates null slots, but path itself must
        // not be null.
        if (path.equals(mSpeedPath1)) mSpeedPath1 = null;
        if (path.equals(mSpeedPath2)) mSpeedPath2 = null;
        if (path.equals(mSpeedPath3)) mSpeedPath3 = null;
        if (path.equals(mSpeedPath4)) mSpeedPath4 = null;
    }

    /**
     * <pre>
     *     desc   : 初始化播放器
     * </pre>
     */
    private void initVideoView(String path, boolean playVideo) {
        //设置默认加载的视频
        mVideoView.setVideoPath(path);
        //获取焦点
        mVideoView.requestFocus();

        //准备好后调用
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            // This callback fires after every setVideoPath, so the view is resized each time the
            // speed is switched.
            this.mMediaPlayer = mediaPlayer;
            //视频缩放至适应显示区域
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            //VideoView的布局参数
            ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
            //获取视频的分辨率
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();

            int originWidth = mVideoLayout.getWidth();
            int originHeight = mVideoLayout.getHeight();

            // temp is the video width over its height. Example: a 720x1280 video in a 1080x600
            // layout gives temp 0.5625, originV 337, and a 337x600 view. In a 300x1000 layout,
            // originV 562 exceeds 300, giving 300x533.
            float temp = (float) videoWidth / (float) videoHeight;
            int originV = (int) (originHeight * temp);
            if (originV > originWidth) {
                lp.width = originWidth;
                // Integer arithmetic truncates, so the height can fall a pixel short of the exact
                // ratio.
                lp.height = originWidth * originHeight / originV;
            } else {
                lp.width = originV;
                lp.height = originHeight;
            }
            mediaPlayer.setScreenOnWhilePlaying(true);
            mVideoView.setLayoutParams(lp);
            //开始播放
            mVideoView.start();
            // To show a video without playing it, playback starts and is paused after 50 ms, and
            // the play icon is left unchanged.
            if (!playVideo) {
                new Handler().postDelayed(() -> {
                    mVideoView.pause();
                }, 50);
            } else {
                mPlayImage.setImageResource(R.mipmap.ic_stop);
            }
        });
        // Completion only resets the icon; playback does not restart on its own.
        mVideoView.setOnCompletionListener(mp -> {
            //重新显示播放按钮
            mPlayImage.setImageResource(R.mipmap.ic_play);
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_play, R.id.iv_voice, R.id.tv_start})
    public void onClick(View view) {
        // All four ids arrive through the click bindings, and each one forwards to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_play:
                //播放或者停止播放
                getVideoPlay();
                break;
            case R.id.iv_voice:
                //静音或者恢复声音
                mIsSilence = !mIsSilence;
                if (mMediaPlayer != null) {
                    if (!mIsSilence) {
                        mMediaPlayer.setVolume(1f, 1f);
                    } else {
                        mMediaPlayer.setVolume(0, 0);
                    }
                    mVoiceImage.setImageResource(mIsSilence ? R.mipmap.ic_voice_no : R.mipmap.ic_voice);
                }
                break;
            // Saves the file that matches mSpeed: 0.5 selects mSpeedPath2, and 1.0 falls through
            // to the untouched source. The copy goes to a timestamped name in the video save
            // folder, and nothing after the copy runs if it fails.
            case R.id.tv_start:
                //停止播放
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mPlayImage.setImageResource(R.mipmap.ic_play);
                }
                //保存文件路径
                String savePath = Constants.SAVE_PATH_VIDEO + "/video_" + TimeUtils.now() + ".mp4";
                //保存操作
                if (FileUtils.doCopyFile(mSpeed == 0.25f ? mSpeedPath1 : mSpeed == 0.5f ? mSpeedPath2 :
                        mSpeed == 2.0f ? mSpeedPath3 : mSpeed == 4.0f ? mSpeedPath4 : mPath, savePath)) {
                    // On a successful copy, this records a first-use marker file and asks the
                    // media scanner to index the copy so the gallery lists it. It then offers the
                    // result dialog and deletes the temporary folder that holds all rendered
                    // speeds.
                    FileUtils.createFile(FileSave.FIRST_USE + FileSave.FIRST_USE_VIDEO_SPEED);
                    //相册可刷新
                    MediaScannerConnectionUtils.refresh(mActivity, savePath);
                    //显示dialog
                    showDialog(savePath);
                    //清空缓存的文件夹
                    LanSongFileUtil.deleteDir(new File(Constants.TEMP_SAVE_PATH));
                }
                break;
        }
    }

    /**
     * <pre>
     *     desc   : 播放或者暂停
     * </pre>
     */
    private void getVideoPlay() {
        // The icon follows the new state: ic_stop while playing and ic_play while paused.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPlayImage.setImageResource(R.mipmap.ic_play);
        } else {
            mVideoView.start();
            mPlayImage.setImageResource(R.mipmap.ic_stop);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; the exit dialog decides.
        showExitDialog();
    }

    /**
     * 展示返回dialog
     */
    public void showExitDialog() {
        int[] ids = {R.id.tv_finish, R.id.tv_continue};
        CenterDialog dialog = new CenterDialog(this, R.layout.dialog_exit, ids, false);
        dialog.setOnCenterClickListener((dialog1, view) -> {
            // Finishing deletes the temporary folder first, which discards unsaved renders. The
            // continue button does nothing here, so the activity stays open.
            if (view.getId() == R.id.tv_finish) {
                //清空文件夹
                if (new File(Constants.TEMP_SAVE_PATH).exists()) {
                    LanSongFileUtil.deleteDir(new File(Constants.TEMP_SAVE_PATH));
                }
                finish();
            } else if (view.getId() == R.id.tv_continue) {
            }
        });
        dialog.show();
    }

    /**
     * 展示dialog
     */
    public void showDialog(String path) {
        int[] ids = {R.id.tv_title, R.id.tv_home, R.id.tv_file};
        CenterDialog dialog = new CenterDialog(mActivity, R.layout.dialog_see_file, ids, false);
        dialog.setOnCenterClickListener((dialog1, view) -> {
            // Home only finishes. The file button also dismisses the dialog and opens the preview
            // for the saved path.
            if (view.getId() == R.id.tv_home) {
                finish();
            } else if (view.getId() == R.id.tv_file) {
                dialog.dismiss();
                finish();
                //跳转播放视频
                VideoPreviewActivity.startActivity(this, path);
            }
        });
        dialog.show();
        // The labels switch to audio wording only when the path contains mp3 in lower or upper
        // case; otherwise the video wording is used.
        if (path.contains("mp3") || path.contains("MP3")) {
            dialog.setText(R.id.tv_file, "查看音频");
            dialog.setText(R.id.tv_title, getString(R.string.hint_save_audio));
        } else {
            dialog.setText(R.id.tv_file, "查看视频");
            dialog.setText(R.id.tv_title, getString(R.string.hint_save_video));
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPlayImage.setImageResource(R.mipmap.ic_play);
        }
        // If stop throws, the catch still calls release so the player's resources are freed.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
        }
        // Nulling the dialog makes any late render callback skip its dialog work, and it stops
        // onSuccess from loading the video into a destroyed view.
        if (mHorizontalProgress != null) {
            if (mHorizontalProgress.isDialogShow()) {
                mHorizontalProgress.dismiss();
            }
            mHorizontalProgress = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        //停止播放
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPlayImage.setImageResource(R.mipmap.ic_play);
        }
        super.onPause();
    }
}
