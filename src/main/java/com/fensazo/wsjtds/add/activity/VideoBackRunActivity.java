/*
 * Lets the user preview the video from the "path" extra and switch, through a radio group, between
 * the original, a video-only reversed copy and a reversed copy with audio. The first selection of
 * a reversed mode runs VideoMarkerTask in the background. The task reports progress to a dialog
 * through the editor's listener, then copies its result into the temporary folder and caches that
 * path in mPath1 or mPath2, so later switches reuse it. mReverseType records the current mode and
 * decides which file the done button copies into the video save folder. The MediaPlayer captured
 * in the prepared callback is shared with the mute toggle and released in onDestroy.
 */
package com.fensazo.wsjtds.add.activity;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.FileSave;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.add.dialog.HorizontalProgressDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.FileUtils;
import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.add.utils.TimeUtils;
import com.fensazo.wsjtds.add.utils.VideoMarkerEditor;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.lansosdk.videoeditor.LanSongFileUtil;

import java.io.File;

public class VideoBackRunActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_done)
    TextView mDoneText;
    @BindView(R.id.layout_video)
    RelativeLayout mVideoLayout;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.iv_play)
    ImageView mPlayImage;
    @BindView(R.id.iv_voice)
    ImageView mVoiceImage;
    @BindView(R.id.radioGroup_reverse)
    RadioGroup mReverseGroup;
    /**
     * Toggled by the voice button and pushed to mMediaPlayer in onClick.
     */
    private boolean mIsSilence = false;
    private VideoMarkerEditor mEditor = new VideoMarkerEditor();
    /**
     * mPath is the source video; mPath1 and mPath2 hold the reversed copies for modes 1 and 2, and
     * stay empty until their task finishes, which is how the radio handler knows whether to start
     * one.
     */
    private String mPath, mPath1, mPath2;
    /**
     * 0 is the original, 1 is video reversed, 2 is audio and video reversed; it is set as soon as
     * a radio button is checked, before any reverse task completes.
     */
    private int mReverseType = 0;
    private MediaPlayer mMediaPlayer;//视频音频

    /**
     * Created in VideoMarkerTask.onPreExecute and cleared in onPostExecute or onDestroy; the
     * progress listener writes to it only while it is non-null.
     */
    private HorizontalProgressDialog mHorizontalProgress;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_backrun;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarColor(VideoBackRunActivity.this, R.color.main_title);
    }

    @Override
    protected void initView() {
        //设置标题
        mTitleText.setText("视频倒放");
        mDoneText.setVisibility(View.VISIBLE);
        mDoneText.setText("完成");
        mPath = getIntent().getStringExtra("path");
        // Passing false shows the first frame without leaving the video playing: initVideoView
        // starts playback, then pauses after 50 ms.
        initVideoView(mPath, false);
        // The percent from the editor goes straight to the dialog; the null check covers callbacks
        // that arrive when no task dialog exists.
        mEditor.setOnProgessListener((editor, percent) -> {
            if (null != mHorizontalProgress) {
                mHorizontalProgress.setProgress(percent);
            }
        });
        mReverseGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Pausing first keeps the play icon in step, since every branch below loads a
            // different source or starts a task.
            if (mVideoView.isPlaying()) {//播放中
                mVideoView.pause();
                mPlayImage.setImageResource(R.mipmap.ic_play);
            }
            switch (checkedId) {
                case R.id.reverse_no:
                    mReverseType = 0;
                    initVideoView(mPath, true);
                    break;
                case R.id.reverse_video:
                    mReverseType = 1;
                    // Only the first selection of a mode costs a reverse run; the task's type 0
                    // means video-only reverse, and 1 means audio and video.
                    if (CommonUtils.isEmpty(mPath1)) {
                        new VideoMarkerTask(mPath, 0).execute();
                    } else {
                        initVideoView(mPath1, true);
                    }
                    break;
                case R.id.reverse_av:
                    mReverseType = 2;
                    if (CommonUtils.isEmpty(mPath2)) {
                        // Both reversed modes are built from the original mPath, never from each
                        // other.
                        new VideoMarkerTask(mPath, 1).execute();
                    } else {
                        initVideoView(mPath2, true);
                    }
                    break;

            }

        });

    }

    @OnClick({R.id.iv_back, R.id.iv_play, R.id.iv_voice, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_play:
                playOrPauseVideo();
                break;
            case R.id.iv_voice:
                // The volume goes to the captured MediaPlayer: 0 on both channels for mute, 1 to
                // restore full volume.
                mIsSilence = !mIsSilence;
                if (null != mMediaPlayer) {//判断是否加载好
                    if (mIsSilence) {
                        mMediaPlayer.setVolume(0f, 0f);//静音
                    } else {
                        mMediaPlayer.setVolume(1f, 1f);//开启声音
                    }
                    mVoiceImage.setImageResource(mIsSilence ? R.mipmap.ic_voice_no : R.mipmap.ic_voice);
                }
                break;
            case R.id.tv_done:
                if (mVideoView.isPlaying()) {//播放中
                    mVideoView.pause();
                    mPlayImage.setImageResource(R.mipmap.ic_play);
                }

                // The name carries a timestamp, and the file goes under the video save folder.
                String savePath = Constants.SAVE_PATH_VIDEO + "/video_" + TimeUtils.now() + ".mp4";
                // Picks the file for the current mode, e.g. mode 1 copies mPath1 and mode 2 copies
                // mPath2.
                String copyPath = mReverseType == 0 ? mPath : mReverseType == 1 ? mPath1 : mPath2;
                if (FileUtils.doCopyFile(copyPath, savePath)) {//保存视频本体
                    MediaScannerConnectionUtils.refresh(mActivity, savePath);
                    FileUtils.createFile(FileSave.FIRST_USE + FileSave.FIRST_USE_VIDEO_BAC);//提示首次使用
                    showDialog(savePath);

                    //删除临时文件夹
                    File fp = new File(Constants.TEMP_SAVE_PATH);
                    // The temporary folder holds the reversed copies, so it is deleted only after
                    // the chosen one has been copied out successfully.
                    LanSongFileUtil.deleteDir(fp);
                }
                break;
        }
    }

    /**
     * Loads the path into the VideoView. When the video is prepared, the callback resizes the view
     * to keep the video's aspect ratio inside mVideoLayout, stores the player for the mute toggle,
     * and either keeps playing (isPlay) or pauses shortly after starting.
     */
    private void initVideoView(String path, final boolean isPlay) {
        mVideoView.setVideoPath(path);
        mVideoView.requestFocus();//主动要求获得焦点
        //当视频准备完毕后,回调
        mVideoView.setOnPreparedListener(mediaPlayer -> {

            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            //调整视频宽高
            ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
            //获取原始视频的宽高
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            //控件宽高
            int vw = mVideoLayout.getWidth();
            int vh = mVideoLayout.getHeight();
            //视频宽高比例 高>1, 宽<1
            float widthScale = 1.0f * videoWidth / videoHeight;
            //WRAP_CONTENT 根据视频的宽高来定的
            //对比屏幕比，控件宽高
            int tmpHeight = (int) (vh * widthScale);
            if (tmpHeight > vw) {
                params.width = vw;
                params.height = vw * vh / tmpHeight;
            } else {
                params.width = tmpHeight;
                params.height = vh;
            }
            // Replaced on every prepare, so it always refers to the player of the currently loaded
            // file.
            mMediaPlayer = mediaPlayer;
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // 调整 VideoView 的宽高
            mVideoView.setLayoutParams(params);
            mVideoView.start();
            if (!isPlay) {//暂停
                // Starting and then pausing after 50 ms renders the first frame instead of leaving
                // the view blank.
                new Handler().postDelayed(() -> mVideoView.pause(), 50L);
            } else {
                mPlayImage.setImageResource(R.mipmap.ic_stop);
            }
        });
        //播放完成
        mVideoView.setOnCompletionListener(mediaPlayer -> mPlayImage.setImageResource(R.mipmap.ic_play));
    }

    /**
     * 视频暂停和播放
     */
    private void playOrPauseVideo() {
        if (mVideoView.isPlaying()) {//播放中
            mVideoView.pause();
            mPlayImage.setImageResource(R.mipmap.ic_play);
        } else {//暂停中
            mVideoView.start();
            mPlayImage.setImageResource(R.mipmap.ic_stop);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the exit confirmation instead of finishing directly.
        showExitDialog();
    }

    /**
     * 退出提示
     */
    public void showExitDialog() {
        int[] ids = new int[]{R.id.tv_finish, R.id.tv_continue};
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_exit, ids, false);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            // Finishing discards the temporary reversed copies; the continue button does nothing
            // here.
            if (view.getId() == R.id.tv_finish) {
                //删除临时文件夹
                StringBuilder sb = new StringBuilder().append(Constants.TEMP_SAVE_PATH);
                File fp = new File(sb.toString());
                if (fp.exists()) {
                    LanSongFileUtil.deleteDir(fp);
                }
                finish();
            } else if (view.getId() == R.id.tv_continue) {
            }
        });
        centerDialog.show();
    }

    /**
     * 保存完成提示框
     */
    public void showDialog(String path) {
        int[] ids = new int[]{R.id.tv_title, R.id.tv_home, R.id.tv_file};
        CenterDialog centerDialog = new CenterDialog(mActivity, R.layout.dialog_see_file, ids, false);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.tv_home) {
                //回到首页
                finish();
            } else if (view.getId() == R.id.tv_file) {
                //查看文件  跳转视界预览
                dialog.dismiss();
                // Finishes this activity first, then opens the preview on the saved file.
                finish();
                VideoPreviewActivity.startActivity(VideoBackRunActivity.this, path);
            }
        });
        centerDialog.show();
        // Chooses audio or video wording by whether the path contains "mp3" in either case.
        if (path.contains("mp3") || path.contains("MP3")) {
            centerDialog.setText(R.id.tv_file, "查看音频");
            centerDialog.setText(R.id.tv_title, getString(R.string.hint_save_audio));
        } else {
            centerDialog.setText(R.id.tv_file, "查看视频");
            centerDialog.setText(R.id.tv_title, getString(R.string.hint_save_video));
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView.isPlaying()) {//播放中
            mVideoView.pause();
            mPlayImage.setImageResource(R.mipmap.ic_play);
        }
        // stop can throw in some player states; the catch calls release again so the player is
        // freed either way.
        try {
            if (null != mMediaPlayer) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != mMediaPlayer) {
                mMediaPlayer.release();
            }
        }

        // Dismisses any open progress dialog so that it does not outlive the activity.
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
        if (mVideoView.isPlaying()) {//播放中
            mVideoView.pause();
            mPlayImage.setImageResource(R.mipmap.ic_play);
        }
        super.onPause();
    }

    /**
     * 视频倒放
     */
    class VideoMarkerTask extends AsyncTask<Object, Object, Boolean> {
        /**
         * Type 0 runs executeVideoReverse and any other value runs executeAVReverse; the type also
         * decides whether mPath1 or mPath2 receives the result.
         */
        private int type = 0;
        private String finalPath;
        private String path;

        public VideoMarkerTask(String p, int type) {
            this.type = type;
            this.path = p;
        }

        @Override
        protected void onPreExecute() {
            mHorizontalProgress = new HorizontalProgressDialog(mActivity, "倒序处理中...");
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            if (type == 0) {
                // Runs on the background thread; finalPath is read later in onPostExecute.
                finalPath = mEditor.executeVideoReverse(path);
            } else {
                finalPath = mEditor.executeAVReverse(path);
            }

            // The result value is not used; onPostExecute works from finalPath instead.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (mHorizontalProgress != null) {
                if (mHorizontalProgress.isDialogShow()) {
                    mHorizontalProgress.dismiss();
                }
                mHorizontalProgress = null;
            }
            if (type == 0) {
                // The path is stored before the copy, so later selections of this mode reuse it;
                // the video is played only if the copy succeeds.
                mPath1 = Constants.TEMP_SAVE_PATH + "/video_" + TimeUtils.now() + ".mp4";
                if (FileUtils.doCopyFile(finalPath, mPath1)) {
                    initVideoView(mPath1, true);
                }
            } else {
                mPath2 = Constants.TEMP_SAVE_PATH + "/video_" + TimeUtils.now() + ".mp4";
                if (FileUtils.doCopyFile(finalPath, mPath2)) {
                    initVideoView(mPath2, true);
                }
            }
        }
    }
}
