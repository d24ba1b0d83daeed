/*
 * Lets the user browse the device's videos grouped by folder, pick up to a maximum number of them,
 * and pass the picks on in a way chosen by the operation type in the launching intent. Once
 * storage permissions are granted, folders load from the media store. The folder list, the grid
 * for the current folder and the bottom strip of picks each have an adapter over the shared lists.
 * Pressing start either returns all picked paths as the activity result, or, for single-video
 * types, transcodes non-H.264 files in a background task with a progress dialog, then opens the
 * next screen or posts a sticky event carrying the path.
 */
package com.fensazo.wsjtds.add.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.adapter.BottomVideoAdapter;
import com.fensazo.wsjtds.add.adapter.VideoAlbumAdapter;
import com.fensazo.wsjtds.add.adapter.VideoSelectAdapter;
import com.fensazo.wsjtds.add.bean.Video;
import com.fensazo.wsjtds.add.bean.VideoDir;
import com.fensazo.wsjtds.add.dialog.HorizontalProgressDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.add.utils.PermissionUtil;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.add.utils.media.MediaStoreHelper;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSelectActivity extends BaseActivity {

    /**
     * Intent extra keys written by the static launchers and read back in initView; a missing extra
     * reads as 0.
     */
    private static final String MAX_COUNT = "max_count";
    private static final String OPERATION_TYPE = "operation_type";
    private static final String THEME_ID = "theme_id";
    private static final String JUMP_TYPE = "jump_type";
    private static final String WATER_MARKER_PAGE = "water_marker_page";

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.recyclerView)
    RecyclerView mVideosRecyclerView;
    @BindView(R.id.tv_video_count)
    TextView mVideoCountText;
    @BindView(R.id.recyclerView_show)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.rl_all_video)
    RelativeLayout mAlbumLayout;
    @BindView(R.id.recyclerView_all_video)
    RecyclerView mAlbumRecyclerView;
    @BindView(R.id.rl_permissions_view)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.tv_permission)
    TextView mPermissionText;

    private VideoSelectAdapter mAdapter;
    private VideoAlbumAdapter mAlbumAdapter;
    /**
     * Cap on how many videos can be picked; with the default 0, every grid tap is refused with the
     * "at most" toast because the size check 0 < 0 fails.
     */
    private int mMaxCount = 0;
    /**
     * Operation type that picks the start-button branch: 1 needs exactly mMaxCount picks,
     * 2/3/4/100 use only the first pick, and any other value returns every picked path as the
     * result.
     */
    private int mType = 0;
    private int mThemeId = 0;
    private int mJumpType = 0;
    private int mPage = 0;
    private List<VideoDir> mVideoDirs = new ArrayList<>();
    /**
     * The list of the folder shown in the grid; choosing a folder replaces the reference, so grid
     * tap positions always index into the folder on screen.
     */
    private List<Video> mVideos = new ArrayList<>();
    /**
     * Shared with the bottom strip's adapter; taps are not checked for repeats, so the same video
     * can be picked more than once.
     */
    private List<Video> mSelectVideos = new ArrayList<>();
    /**
     * Created in EncodeTask.onPreExecute and nulled when dismissed; the editor's progress listener
     * writes to it only while it is non-null.
     */
    private HorizontalProgressDialog mProgress;
    private VideoEditor mVideoEditor = new VideoEditor();

    /**
     * Launch variant carrying the jump type that type 3 forwards in its sticky event; the theme id
     * and watermark page stay 0.
     */
    public static void startJump(Activity mActivity, int maxCount, int type, int jumpType) {
        Intent intent = new Intent(mActivity, VideoSelectActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(OPERATION_TYPE, type);
        intent.putExtra(JUMP_TYPE, jumpType);
        mActivity.startActivity(intent);
    }
    /**
     * Same as the launcher above, plus the page that type 4 forwards to the edit screen under
     * "page".
     */
    public static void startJump(Activity mActivity, int maxCount, int type, int jumpType, int page) {
        Intent intent = new Intent(mActivity, VideoSelectActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(OPERATION_TYPE, type);
        intent.putExtra(JUMP_TYPE, jumpType);
        intent.putExtra(WATER_MARKER_PAGE, page);
        mActivity.startActivity(intent);
    }

    /**
     * Launch variant carrying a theme id; the jump type and page default to 0.
     */
    public static void start(Activity mActivity, int maxCount, int type, int themeId) {
        Intent intent = new Intent(mActivity, VideoSelectActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(OPERATION_TYPE, type);
        intent.putExtra(THEME_ID, themeId);
        mActivity.startActivity(intent);
    }

    /**
     * Opens this app's system settings page; request code 14 is matched in onActivityResult to
     * check permissions again on return.
     */
    public static void startMyApplicationDetailsForResult(Activity activity, String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivityForResult(intent, 14);
    }

    @Override
    protected void initView() {
        //判断权限
        if (PermissionUtil.checkAndRequestPermissionsInActivity(this, getPermissions())) {
            // Loads at once if permissions are already held; otherwise loading waits for the grant
            // result in onRequestPermissionsResult.
            getData();
        }

        mMaxCount = getIntent().getIntExtra(MAX_COUNT, 0);
        mPage = getIntent().getIntExtra(WATER_MARKER_PAGE, 0);
        mType = getIntent().getIntExtra(OPERATION_TYPE, 0);
        mJumpType = getIntent().getIntExtra(JUMP_TYPE, 0);
        mThemeId = getIntent().getIntExtra(THEME_ID, 0);
        //视频数量
        mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));

        //全部视频（相册列表）
        mAlbumAdapter = new VideoAlbumAdapter(mVideoDirs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAlbumRecyclerView.setLayoutManager(linearLayoutManager);
        mAlbumRecyclerView.setAdapter(mAlbumAdapter);

        //视频选择列表
        mAdapter = new VideoSelectAdapter(mVideos);
        // Four-column grid showing the current folder's videos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mVideosRecyclerView.setLayoutManager(gridLayoutManager);
        mVideosRecyclerView.setAdapter(mAdapter);

        final BottomVideoAdapter adapter = new BottomVideoAdapter(mSelectVideos);
        // Horizontal strip showing the picks, backed by mSelectVideos.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSelectRecyclerView.setLayoutManager(linearLayoutManager1);
        mSelectRecyclerView.setAdapter(adapter);

        //条目点击事件
        mAlbumAdapter.setOnItemClickListener((adapter1, view, position) -> {
            //切换文件
            mAlbumAdapter.setCurrentPosition(position);
            // Picks made in earlier folders stay in mSelectVideos; only the grid's source changes.
            mVideos = mVideoDirs.get(position).getVideos();
            mAdapter.replaceData(mVideos);
            //切换弹框消失并展开布局
            mAlbumLayout.setVisibility(View.GONE);
            // Passing true shows the expand arrow, which matches the folder list now being closed.
            expandTitle(true);
            //文件夹名字修改
            mTitleText.setText(mVideoDirs.get(position).getName());

        });

        //视频条目点击事件
        mAdapter.setOnItemClickListener((adapter12, view, position) -> {

            // Each tap below the cap probes the file with MediaInfo; if prepare fails, the tap is
            // dropped with no message.
            if (mSelectVideos.size() < mMaxCount) {
                Log.e("检测3",mVideos.get(position).getPath());
                MediaInfo mediaInfo =new MediaInfo(mVideos.get(position).getPath());
                if (mediaInfo.prepare()) {
                    // Type 1 refuses a video whose pixel format is unknown, showing a toast
                    // instead of adding it.
                    if (mType == 1 && mediaInfo.vPixelFmt == null) {
                        ToastUtils.showShortToast("抱歉，该视频格式有误不支持拼视频");
                        return;
                    }
                    mSelectVideos.add(mVideos.get(position));
                    // The strip is refreshed from the same list, then the counter is redrawn with
                    // the new count and the maximum.
                    adapter.replaceData(mSelectVideos);
                    mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));
                }
            } else {
                ToastUtils.showShortToast("最多添加" + mMaxCount + "个视频");
            }
        });

        //已选视频删除事件
        adapter.setOnItemChildClickListener((adapter13, view, position) -> {
            // Only the close icon removes a pick; the counter is then recomputed from
            // mSelectVideos.
            if (view.getId() == R.id.iv_close) {
                if (mSelectVideos.size() > 0) {
                    adapter.remove(position);
                }
                mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));
            }
        });


        // Transcode progress reaches the dialog only while one exists, so updates before
        // onPreExecute or after dismissal are ignored.
        mVideoEditor.setOnProgessListener((e, percent) -> {
            if(null !=mProgress){
                mProgress.setProgress(percent);
            }
        });
    }

    /**
     * 获取媒体库全部数据
     */
    private void getData() {
        createFile(false);
        // Every view update is posted through runOnUiThread because the callback is not assumed to
        // run on the main thread.
        MediaStoreHelper.getVideoDirs(this, videoDirs -> {
            if (videoDirs != null && videoDirs.size() > 0) {
                mVideoDirs = videoDirs;
                // The first folder is shown by default; a null or empty result shows the no-data
                // layout with a "no videos found" message instead.
                mVideos = videoDirs.get(0).getVideos();
                Log.e("检测1", mVideos.toString());
                runOnUiThread(() -> {
                    mAlbumAdapter.replaceData(mVideoDirs);
                    mAdapter.replaceData(mVideos);
                    mNoDataLayout.setVisibility(View.GONE);
                });
            } else {
                runOnUiThread(() -> {
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    mPermissionText.setText("没有找到视频噢！");
                });
            }

        });
    }


    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarColor(this, R.color.main_title);
    }

    /**
     * true shows the expand arrow (folder list closed) and false the shrink arrow (list open);
     * mutate stops changes to this drawable from affecting others loaded from the same resource.
     */
    private void expandTitle(boolean isExpanded) {
        if (isExpanded) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_black_expand).mutate();
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mTitleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_black_shrink).mutate();
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mTitleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Three outcomes: granted loads the data; denied but still askable makes the no-data
        // layout ask again when tapped; otherwise tapping that layout opens the app's settings
        // page.
        PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                getData();
            }

            @Override
            public void onShouldShow() {
                mPermissionText.setText("请允许相关权限以便更好的使用本APP");
                mNoDataLayout.setOnClickListener(view -> {
                    if (PermissionUtil.checkAndRequestPermissionsInActivity(mActivity, VideoSelectActivity.this.getPermissions())) {
                        getData();
                    }
                });
            }

            @Override
            public void onFailed() {
                mPermissionText.setText("请在设置中允许相关权限以便更好的使用本APP");
                mNoDataLayout.setOnClickListener(view -> {
                    startMyApplicationDetailsForResult(mActivity, getPackageName());
                });
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_start, R.id.rl_all_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                // Tapping the title toggles the folder list and flips the arrow to match.
                if (mAlbumLayout.isShown()) {
                    mAlbumLayout.setVisibility(View.GONE);
                    expandTitle(true);
                } else {
                    mAlbumLayout.setVisibility(View.VISIBLE);
                    expandTitle(false);
                }
                break;
            case R.id.tv_start:
                //判断选择是否可以继续
                if (mSelectVideos.size() <= 0) {
                    ToastUtils.showShortToast("还没选择视频噢");
                    return;
                }
                // Type 1 needs exactly mMaxCount picks; for example, 2 picks with a maximum of 3
                // only shows a toast.
                if (mType == 1) {
                    if (mSelectVideos.size() != mMaxCount) {
                        ToastUtils.showShortToast("请选择" + mMaxCount + "个视频");
                        return;
                    }
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < mSelectVideos.size(); i++) {
                        paths.add(mSelectVideos.get(i).getPath());
                    }
                } else if (mType == 2 || mType == 3 || mType == 4||mType == 100) {
                    // Single-video types use the first pick, even if more were picked.
                    String path = mSelectVideos.get(0).getPath();
                    MediaInfo mediaInfo =new MediaInfo(path);
                    if (mediaInfo.prepare()) {
                        //非h264编码需先转码
                        if (!mediaInfo.vCodecName.equals("h264")) {
                            // A non-H.264 video is transcoded first; EncodeTask then routes the
                            // output path the same way, so this click returns without navigating.
                            new EncodeTask(path).execute();
                            return;
                        }
                        if (mType == 2) {
                            Intent intent1 = new Intent(this, VideoClipActivity.class);
                            intent1.putExtra("path", path);
                            startActivity(intent1);
                            finish();
                            Log.d("测试一下", "VideoSelectActivity.326: ");
                        } else if (mType == 3) {
                            // Type 3 hands the path back through a sticky EventBus event with the
                            // jump type, so a subscriber that registers later still receives it.
                            EventStrings event = new EventStrings("event_jump", mJumpType, path);
                            EventBus.getDefault().postSticky(event);
                            finish();
                            Log.d("测试一下", "VideoSelectActivity.331: ");
                        } else if (mType == 4) {
                            Intent intent1 = new Intent(this, VideoEditActivity.class);
                            intent1.putExtra("VideoFilePath", path);
                            intent1.putExtra("page", mPage);
                            startActivity(intent1);
                            Log.d("测试一下", "VideoSelectActivity.337: ");
                            finish();
                        }else if (mType == 100) {
                            Intent intent1 = new Intent(this, VideoClipActivity.class);
                            intent1.putExtra("type", 100);
                            intent1.putExtra("path", path);
                            startActivity(intent1);
                            Log.d("测试一下", "VideoSelectActivity.344: ");
                            finish();
                        }
                    }
                } else {
                    // Any other type returns every picked path, in pick order, under "paths" as an
                    // OK result to the caller.
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < mSelectVideos.size(); i++) {
                        paths.add(mSelectVideos.get(i).getPath());
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("paths", (ArrayList<String>) paths);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.rl_all_video:
                // Tapping the overlay around the folder list closes it.
                mAlbumLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both storage permissions are checked and requested together.
     */
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from the settings page (code 14), permissions are checked again and the data
        // is loaded if they are granted.
        if (requestCode == 14) {
            if (PermissionUtil.checkAndRequestPermissionsInActivity(mActivity, getPermissions())) {
                getData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventStrings event) {
        // Closes the picker when a "finish_select_video" event is delivered on the main thread.
        if (event.getEvent().equals("finish_select_video")) {
            finish();
        }
    }

    /**
     * Transcodes one video to a new file off the main thread, then routes the new path as the
     * start button does for types 2, 3, 4 and 100.
     */
    class EncodeTask extends AsyncTask<Object, Object, Boolean> {

        private String path;
        private String dstPath;

        public EncodeTask(String path) {
            this.path = path;
        }

        @Override
        protected void onPreExecute() {
            // The dialog goes into the activity field so the editor's progress listener and
            // onDestroy can reach it; the temp directory is set before the compress call runs.
            mProgress = new HorizontalProgressDialog(mActivity, "(视频编码不支持)转码中...");
            LanSongFileUtil.setTempDIR(Constants.SAVE_PATH_VIDEO);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            // The output path is kept in dstPath for onPostExecute.
            dstPath = mVideoEditor.executeVideoCompress(path, 0f);
            return null;
        }

        @Override
        protected void onPostExecute(Boolean param) {
            // The dialog is dismissed only if it is still showing, and the field is cleared so
            // later progress updates are ignored.
            if (mProgress != null && mProgress.isDialogShow()) {
                mProgress.dismiss();
                mProgress = null;
            }
            // Routing happens only when the output file exists, and the file is first passed to
            // the media scanner; otherwise the picker stays open with its picks unchanged.
            if (LanSongFileUtil.fileExist(dstPath)) {
                MediaScannerConnectionUtils.refresh(mActivity, dstPath);
                if (mType == 2) {
                    Intent intent1 = new Intent(mActivity, VideoClipActivity.class);
                    intent1.putExtra("path", dstPath);
                    startActivity(intent1);
                    finish();
                } else if (mType == 3) {
                    EventStrings event = new EventStrings("event_jump", mJumpType, dstPath);
                    EventBus.getDefault().postSticky(event);
                    finish();
                } else if (mType == 4) {
                    Intent intent1 = new Intent(VideoSelectActivity.this, VideoEditActivity.class);
                    intent1.putExtra("VideoFilePath", dstPath);
                    intent1.putExtra("page", mPage);
                    startActivity(intent1);
                    finish();
                }else if (mType == 100) {
                    Intent intent1 = new Intent(mActivity, VideoClipActivity.class);
                    intent1.putExtra("type", 100);
                    intent1.putExtra("path", dstPath);
                    startActivity(intent1);
                    finish();
                }
            }
            super.onPostExecute(param);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing transcode dialog so it does not outlive the activity's window.
        if(null !=mProgress && mProgress.isDialogShow()){
            mProgress.dismiss();
            mProgress = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_select;
    }
}
