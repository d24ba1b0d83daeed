/*
 * Trims the video passed in the "path" extra. VideoTrimmerView shows the video; pressing done
 * shows the loading overlay and registers a cut callback. That callback starts CutTask with the
 * chosen file, start time and duration in seconds. CutTask runs VideoEditor.executeCutVideo in the
 * background, then copies the result into the video save folder and refreshes the media scanner.
 * It then deletes the intermediate file and the temporary folder and opens VideoEditActivity on
 * the saved copy. isRunning stops a second cut from starting while one is in progress.
 */
package com.fensazo.wsjtds.add.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.VideoTrimmerView;
import com.fensazo.wsjtds.add.utils.TimeUtils;
import com.fensazo.wsjtds.add.utils.FileUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.VideoEditor;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

public class VideoClipActivity extends BaseActivity {
    @BindView(R.id.tv_done)
    TextView mDoneText;
    @BindView(R.id.trimmer_view)
    VideoTrimmerView mTrimmerView;
    @BindView(R.id.ll_Loading)
    LinearLayout ll_Loading;
    @BindView(R.id.av_Loading)
    AVLoadingIndicatorView av_Loading;

    private VideoEditor mVideoEditor = new VideoEditor();
    private String path;
    private String dstPath;
    /**
     * Set in onPreExecute and cleared in onPostExecute, so the cut callback ignores requests while
     * a task runs.
     */
    private boolean isRunning = false;

    @Override
    protected void initData() {
        // Requires the "path" extra that VideoSelectActivity puts, parsed as a Uri for the trimmer.
        path = getIntent().getStringExtra("path");
        mTrimmerView.initVideoByURI(Uri.parse(path));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_clip;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the trimmer's playback along with the activity, then flags it to restore its
        // state.
        mTrimmerView.onVideoPause();
        mTrimmerView.setRestoreState(true);
    }

    @OnClick({R.id.iv_back, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_done:
                // The loading overlay appears at once, and only CutTask.onPostExecute hides it
                // again.
                setLoadingDialog();
                // CutTask starts only when the trimmer invokes this callback with the file and the
                // selected start and duration in seconds.
                mTrimmerView.setCutCallback((filePath, starSec, durationSec) -> {
                    if (!isRunning) {
                        new CutTask(filePath, starSec, durationSec).execute();
                    }
                });
                break;
        }
    }
    void startAnim(){
        av_Loading.show();
    }

    void stopAnim(){
        av_Loading.hide();
    }

    public void setLoadingDialog(){
        ll_Loading.setVisibility(View.VISIBLE);
        startAnim();
    }

    /**
     * 视频裁剪
     */
    class CutTask extends AsyncTask<Object, Object, Boolean> {
        private String path;
        private float startS, durationS;

        public CutTask(String p, float starSec, float durationSec) {
            this.path = p;
            this.startS = starSec;
            this.durationS = durationSec;
        }

        @Override
        protected void onPreExecute() {
            isRunning = true;
            showProgress(true, "视频裁剪中...");
            // Sets LanSong's temp directory to the video save folder before the cut runs.
            LanSongFileUtil.setTempDIR(Constants.SAVE_PATH_VIDEO);//设置为需要的路径.
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            // Runs on the background thread; dstPath holds the editor's output and is read in
            // onPostExecute.
            dstPath = mVideoEditor.executeCutVideo(path, startS, durationS);
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The progress, the running flag and the overlay are reset before the copy, so they
            // clear even if the copy fails.
            showProgress(false, null);
            isRunning = false;
            stopAnim();
            ll_Loading.setVisibility(View.GONE);
            // Creates the save folder if it is missing, before copying into it.
            File file = new File(Constants.SAVE_PATH_VIDEO);
            if (!file.exists()) {
                file.mkdirs();
            }
            String copyPath = Constants.SAVE_PATH_VIDEO + "/video_" + TimeUtils.now() + ".mp4";
            // Cleanup and navigation happen only if the copy succeeds; on failure the user stays
            // on this screen with the overlay already hidden.
            if (FileUtils.doCopyFile(dstPath, copyPath)) {
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                MediaScannerConnectionUtils.refresh(mActivity, copyPath);
                LanSongFileUtil.deleteFile(dstPath);
                //删除临时文件夹
                StringBuilder sb = new StringBuilder().append(Constants.TEMP_SAVE_PATH);
                File fp = new File(sb.toString());
                LanSongFileUtil.deleteDir(fp);
                // Opens the editor on the saved copy under the key VideoFilePath; this activity is
                // not finished, so it remains on the back stack.
                Intent intent = new Intent(VideoClipActivity.this, VideoEditActivity.class);
                intent.putExtra("VideoFilePath",copyPath);//裁剪后的文件路径
                intent.putExtra("features","1");
                startActivity(intent);
            }
        }
    }
}
