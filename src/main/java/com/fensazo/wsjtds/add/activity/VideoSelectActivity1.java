/*
 * Lets the user browse the device's videos grouped by directory, pick two or more H.264 clips,
 * choose an output aspect ratio and join them into one MP4. After the permission check, getData
 * fills the album list and the video grid, and each accepted tap appends a clip to mSelectVideos,
 * which the bottom strip shows. The start button probes each clip into mVideoPaths, and setSize
 * derives the output frame. scaleVideos and doScale then rescale the clips one at a time, a chain
 * of VideoPadTask pads each one to the frame, and composeVideo merges them. The stage lists
 * mPaths, mOutPaths and mMergePaths and the counters index and padIndex are shared by all stages
 * and are reset before each run.
 */
package com.fensazo.wsjtds.add.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.fensazo.wsjtds.add.bean.FileSave;
import com.fensazo.wsjtds.add.bean.ImageComposeItem;
import com.fensazo.wsjtds.add.bean.Video;
import com.fensazo.wsjtds.add.bean.VideoDir;
import com.fensazo.wsjtds.add.bean.VideoIndexItem;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.add.dialog.HorizontalProgressDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.FileUtils;
import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.add.utils.PermissionUtil;
import com.fensazo.wsjtds.add.utils.ScreenInfoUtils;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.add.utils.TimeUtils;
import com.fensazo.wsjtds.add.utils.media.MediaStoreHelper;
import com.fensazo.wsjtds.add.view.MyView;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择视频
 */
public class VideoSelectActivity1 extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView mTitleText;
	@BindView(R.id.tv_video_count)
	TextView mVideoCountText;
	@BindView(R.id.recyclerView)
	RecyclerView mVideosRecyclerView;
	@BindView(R.id.rl_all_video)
	RelativeLayout mAlbumLayout;
	@BindView(R.id.recyclerView_all_video)
	RecyclerView mAlbumRecyclerView;
	@BindView(R.id.rl_permissions_view)
	RelativeLayout mNoDataLayout;
	@BindView(R.id.tv_permission)
	TextView      mPermissionText;
	@BindView(R.id.recyclerView_show)
	RecyclerView mSelectRecyclerView;
	@BindView(R.id.myview)
	MyView                mMyView;
	@BindView(R.id.radioGroup)
	RadioGroup            mRadioGroup;
	@BindView(R.id.cll_ratio)
	ConstraintLayout      cll_ratio;
	/**
	 * Set by the radio group listener, read by setSize to shape the output frame, and passed as-is
	 * to setSar in composeVideo.
	 */
	private              int                      mRatioType    = SIXTEEN_TO_NINE;
	/**
	 * Read from the THEME_ID extra and left at 0 when the activity is opened through startJump.
	 */
	private              int                      mThemeId      = 0;
	private              VideoAlbumAdapter        mAlbumAdapter;
	private              VideoSelectAdapter       mAdapter;
	private              List<VideoDir>           mVideoDirs    = new ArrayList<>();
	/**
	 * Holds the list of whichever directory is shown, so grid positions index into it; it is
	 * replaced when another album is picked.
	 */
	private              List<Video>              mVideos       = new ArrayList<>();
	/**
	 * Selection order here is the join order; nothing rejects a clip that is already in the list.
	 */
	private              List<Video>              mSelectVideos = new ArrayList<>();
	/**
	 * Rebuilt from mSelectVideos on every start press, keeping only clips whose MediaInfo probe
	 * succeeds.
	 */
	private              List<ImageComposeItem>   mVideoPaths   = new ArrayList<>();
	/**
	 * Used only by EncodeTask; its progress listener, set in initView, feeds mProgress.
	 */
	private              VideoEditor              mVideoEditor  = new VideoEditor();
	private              HorizontalProgressDialog mProgress;
	/**
	 * Stage lists of the join pipeline: mPaths holds the scale plan for each clip, mOutPaths the
	 * clips after scaling, and mMergePaths the clips after padding. Each stage ends when its
	 * output list has caught up in size with its input list.
	 */
	private              List<VideoIndexItem>     mPaths        = new ArrayList<>();
	private              List<VideoIndexItem>     mOutPaths     = new ArrayList<>();
	private              List<VideoIndexItem>     mMergePaths   = new ArrayList<>();
	/**
	 * Separate editor instance used only by VideoPadTask to pad clips.
	 */
	private              VideoEditor              mEditor       = new VideoEditor();
	/**
	 * One dialog reference reused across the scale, pad and merge stages; each stage replaces it.
	 * Callbacks check it for null so that they do nothing once it has been cleared after a failure
	 * or in onDestroy.
	 */
	private              HorizontalProgressDialog mHorizontalProgress;
	/**
	 * mWidth and mHeight form the output frame computed by setSize; index is the next clip to
	 * scale and padIndex the next clip to pad.
	 */
	private              int                      mWidth, mHeight, index = 0, padIndex = 0;
	
	private static final String JUMP_TYPE    = "jump_type";
	private static final String OPERATION_TYPE    = "operation_type";
	private static final String THEME_ID     = "theme_id";
	/**
	 * Ratio codes; setSize switches on them, and composeVideo passes them unchanged to setSar.
	 */
	static final int    ONE_TO_ONE   = 1;
	static final int    FOUR_TO_THREE = 2;
	static final int    SIXTEEN_TO_NINE = 3;
	static final int    NINE_TO_SIXTEEN = 4;
	static final int    THREE_TO_FOUR = 5;
	
	public static void startJump(Activity activity) {
		Intent intent = new Intent(activity, VideoSelectActivity1.class);
		activity.startActivity(intent);
	}
	
	public static void start(Activity activity, int themeId) {
		Intent intent = new Intent(activity, VideoSelectActivity1.class);
		intent.putExtra(THEME_ID, themeId);
		activity.startActivity(intent);
	}
	
	/**
	 * Maps each radio button to a ratio code, then fades out the ratio panel, so picking a ratio
	 * also dismisses the chooser.
	 */
	@Override
	protected void initData() {
		StatusBarUtil.setStatusBarColor(this,R.color.main_title);
		mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
				case R.id.radio_16_9:
					mRatioType = SIXTEEN_TO_NINE;
					break;
				case R.id.radio_1_1:
					mRatioType = ONE_TO_ONE;
					break;
				case R.id.radio_3_4:
					mRatioType = THREE_TO_FOUR;
					break;
				case R.id.radio_4_3:
					mRatioType = FOUR_TO_THREE;
					break;
				case R.id.radio_9_16:
					mRatioType = NINE_TO_SIXTEEN;
					break;
				default:
					break;
			}
			setHideAnimation(cll_ratio, 500);
		});
	}
	
	/**
	 * Fades the view from full to zero alpha. setFillAfter keeps it transparent until
	 * onAnimationEnd sets it to GONE, makes mMyView clickable and hides the radio group. A null
	 * view or a negative duration returns before anything changes.
	 */
	public void setHideAnimation(final View view, int duration) {
		if (null == view || duration < 0) {
			return;
		}
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
				mMyView.setIsClick(true);
				mRadioGroup.setVisibility(View.GONE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		view.startAnimation(animation);
	}
	
	/**
	 * Videos load here only if permissions are already granted; otherwise
	 * onRequestPermissionsResult calls getData once the user grants them.
	 */
	@Override
	protected void initView() {
		if (PermissionUtil.checkAndRequestPermissionsInActivity(this, getPermissions())) {
			getData();
		}
		Intent intent = getIntent();
		mThemeId = intent.getIntExtra(THEME_ID, 0);
		// Shows a selected count of 0 at first; the same string is refreshed after every add or
		// remove.
		mVideoCountText.setText(getString(R.string.video_need_hint1, mSelectVideos.size()));
		
		mAlbumAdapter = new VideoAlbumAdapter(mVideoDirs);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		mAlbumRecyclerView.setLayoutManager(linearLayoutManager);
		mAlbumRecyclerView.setAdapter(mAlbumAdapter);
		
		mAdapter = new VideoSelectAdapter(mVideos);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
		mVideosRecyclerView.setLayoutManager(gridLayoutManager);
		mVideosRecyclerView.setAdapter(mAdapter);
		
		final BottomVideoAdapter selectAdapter = new BottomVideoAdapter(mSelectVideos);
		LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		mSelectRecyclerView.setLayoutManager(linearLayoutManager2);
		mSelectRecyclerView.setAdapter(selectAdapter);
		
		//所有视频item点击事件
		mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
			mAlbumAdapter.setCurrentPosition(position);
			// Points mVideos at the chosen directory's list so that later grid taps read the same
			// list the adapter shows.
			mVideos = mVideoDirs.get(position).getVideos();
			mAdapter.replaceData(mVideos);
			mAlbumLayout.setVisibility(View.GONE);
			expandTitle(true);
			mTitleText.setText(mVideoDirs.get(position).getName());
		});
		
		//对应目录的视频列表点击事件
		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			//去过滤
			MediaInfo mi = new MediaInfo(mVideos.get(position).getPath());
			if (mi.prepare()) {
				if (null == mi.vPixelFmt || !mi.vCodecName.equals("h264")) {
					ToastUtils.showShortToast("\u62b1\u6b49\uff0c\u8be5\u89c6\u9891\u683c\u5f0f\u6709\u8bef\u4e0d\u652f\u6301\u62fc\u89c6\u9891");
				} else {
					mSelectVideos.add(mVideos.get(position));
					selectAdapter.replaceData(mSelectVideos);
					mVideoCountText.setText(getString(R.string.video_need_hint1, mSelectVideos.size()));
				}
			}
		});
		
		//底部Item点击事件
		selectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			switch (view.getId()) {
				case R.id.iv_close:
					if (mSelectVideos.size() > 0){
						selectAdapter.remove(position);
					}
					// The count is read back from mSelectVideos after the adapter removal, so the
					// label follows whatever the list holds afterwards.
					mVideoCountText.setText(getString(R.string.video_need_hint1, mSelectVideos.size()));
					break;
			}
		});
		
		//进度监听
		mVideoEditor.setOnProgessListener((editor, durationMs) -> {
			if(mProgress != null){
				mProgress.setProgress(durationMs);
			}
		});
	}
	//获得视频库的所有视频
	private void getData() {
		createFile(false);
		MediaStoreHelper.getVideoDirs(this, mVideoDirs -> {
			if (mVideoDirs != null && mVideoDirs.size() > 0) {
				this.mVideoDirs = mVideoDirs;
				mVideos = this.mVideoDirs.get(0).getVideos();
				runOnUiThread(() -> {
					mAlbumAdapter.replaceData(this.mVideoDirs);
					mAdapter.replaceData(mVideos);
					mNoDataLayout.setVisibility(View.GONE);
				});
			} else {
				runOnUiThread(() -> {
					//显示空布局并提示没有找到视频
					mNoDataLayout.setVisibility(View.VISIBLE);
					mPermissionText.setText("\u6ca1\u6709\u627e\u5230\u89c6\u9891\u5594\uff01");
				});
			}
		});
	}
	
	/**
	 * true puts the expand icon to the right of the title, which is the state while the album list
	 * is closed; false puts the shrink icon there while it is open. Both use an 8dp gap.
	 */
	private void expandTitle(boolean isExpand) {
		if (isExpand) {
			Drawable drawable = getResources().getDrawable(R.mipmap.ic_black_expand).mutate();
			mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			mTitleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
		} else {
			Drawable drawable = getResources().getDrawable(R.mipmap.ic_black_shrink).mutate();
			mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			mTitleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
		}
	}
	
	public String[] getPermissions() {
		return new String[]{
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE};
	}
	
	@Override
	protected int getLayoutID() {
		return R.layout.activity_video_select1;
	}
	
	@OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_start, R.id.rl_all_video})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_all_video:
				mAlbumLayout.setVisibility(View.GONE);
				break;
			case R.id.tv_start:
				//点击开始拼接
				if (mSelectVideos.size() <= 0) {
					ToastUtils.showShortToast("\u8fd8\u6ca1\u9009\u62e9\u89c6\u9891\u5594");
					return;
				}
				if (mSelectVideos.size() <= 1) {
					ToastUtils.showShortToast("\u6700\u5c11\u9700\u8981\u6dfb\u52a02\u4e2a\u89c6\u9891\u5594");
					return;
				}
				if (mVideoPaths.size() > 0) {
					mVideoPaths.clear();
				}
				// A clip whose probe fails is dropped, so for example 3 selections with one bad
				// file give 2 items and the join still proceeds with those 2.
				for (int i = 0; i < mSelectVideos.size(); i++) {
					MediaInfo mi = new MediaInfo(mSelectVideos.get(i).getPath());
					if (mi.prepare()) {
						ImageComposeItem item = new ImageComposeItem();
						item.setImagePath(mSelectVideos.get(i).getPath());
						item.setImageName(mi.fileName);
						item.setWidth(mi.vWidth);
						item.setHeight(mi.vHeight);
						item.setTime((long) mi.vDuration);
						item.setVideo(true);
						mVideoPaths.add(item);
					}
				}
				if (mVideoPaths.size() > 0) {
					// setSize must run after mVideoPaths is built, because the frame is derived
					// from the largest width and height among these items.
					setSize();
					// Clears the stage lists and counters so a second press starts from the first
					// clip and does not mix in results from an earlier run.
					mPaths.clear();
					this.mOutPaths.clear();
					this.mMergePaths.clear();
					index = 0;
					padIndex = 0;
					scaleVideos();
				}
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_title:
				// Toggles the album list; the icon passed to expandTitle matches the new state.
				if (mAlbumLayout.isShown()) {
					mAlbumLayout.setVisibility(View.GONE);
					expandTitle(true);
				} else {
					mAlbumLayout.setVisibility(View.VISIBLE);
					expandTitle(false);
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
			@Override
			public void onSuccess() {
				getData();
			}
			
			@Override
			public void onShouldShow() {
				mPermissionText.setText("\u8bf7\u5141\u8bb8\u76f8\u5173\u6743\u9650\u4ee5\u4fbf\u66f4\u597d\u7684\u4f7f\u7528\u672cAPP");
				mNoDataLayout.setOnClickListener(view -> {
					if (PermissionUtil.checkAndRequestPermissionsInActivity(mActivity, getPermissions())) {
						getData();
					}
				});
			}
			
			@Override
			public void onFailed() {
				mPermissionText.setText("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5141\u8bb8\u76f8\u5173\u6743\u9650\u4ee5\u4fbf\u66f4\u597d\u7684\u4f7f\u7528\u672cAPP");
				mNoDataLayout.setOnClickListener(view -> VideoSelectActivity.startMyApplicationDetailsForResult(mActivity, getPackageName()));
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// mProgress is cleared only when it is showing; mHorizontalProgress is always cleared,
		// which stops later pipeline callbacks from touching it.
		if (this.mProgress != null) {
			if (this.mProgress.isDialogShow()) {
				this.mProgress.dismiss();
				this.mProgress = null;
			}
		}
		
		if (this.mHorizontalProgress != null) {
			if (this.mHorizontalProgress.isDialogShow()) {
				this.mHorizontalProgress.dismiss();
			}
			this.mHorizontalProgress = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning with request code 14 re-runs the permission check and loads the videos if the
		// permissions are now held.
		if(requestCode == 14){
			if (PermissionUtil.checkAndRequestPermissionsInActivity(mActivity, getPermissions())) {
				getData();
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventStrings strings){
		// Closes this screen when another screen posts the "finish_select_video" event on the
		// EventBus.
		if (strings.getEvent().equals("finish_select_video")) {
			finish();
		}
	}
	
	/**
	 * 拼接视频
	 */
	class MyEditorListener implements OnEditorListener {
		private String outPath;
		
		MyEditorListener(String outPath) {
			this.outPath = outPath;
		}
		
		@Override
		public void onSuccess() {
			runOnUiThread(() -> {
				if (mHorizontalProgress != null) {
					if (mHorizontalProgress.isDialogShow()) {
						mHorizontalProgress.dismiss();
					}
					mHorizontalProgress = null;
					//创建文件
					FileUtils.createFile(FileSave.FIRST_USE + FileSave.FIRST_USE_VIDEO_SELECT);
					MediaScannerConnectionUtils.refresh(VideoSelectActivity1.this, outPath);
					showDialog(outPath);
				}
			});
		}
		
		@Override
		public void onFailure() {
			runOnUiThread(() -> {
				ToastUtils.showShortToast("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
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
					// Converts the fraction to a percent, for example 0.42 gives 42; values above
					// 100 are not passed to the dialog.
					int per = (int) (progress * 100);
					if (per <= 100) {
						mHorizontalProgress.setProgress(per);
					}
				}
			});
		}
	}
	
	// 开始拼接选中的视频
	private void composeVideo() {
		mHorizontalProgress = new HorizontalProgressDialog(this, "\u89c6\u9891\u62fc\u63a5\u4e2d...");
		ArrayList<EpVideo> videos = new ArrayList<>();
		for (int i = 0; i < this.mMergePaths.size(); i++) {
			VideoIndexItem item = this.mMergePaths.get(i);
			EpVideo ep = new EpVideo(item.getPath());
			videos.add(item.getIndex(), ep);
		}
		String outPath = Constants.SAVE_PATH_VIDEO + "/video_" + TimeUtils.now() + ".mp4";
		EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
		outputOption.setWidth(mWidth);
		outputOption.setHeight(mHeight);
		outputOption.frameRate = 30;//保存视频帧率
		outputOption.bitRate = 10;
		//拼接后的尺寸比例
		outputOption.setSar(mRatioType);
		//调用拼接方法并设置监听事件
		EpEditor.merge(videos, outputOption, new MyEditorListener(outPath));
	}
	
	/**
	 * Fits the chosen ratio to the largest clip size, capped at the screen, using integer
	 * division. Example with ratio 16:9: a max of 1080x1920 gives 1080x607 (1080*9/16), and a max
	 * of 1920x1080 gives 1920x1080 (1080*16/9). An unknown ratio code leaves the previous mWidth
	 * and mHeight unchanged.
	 */
	private void setSize() {
		int maxWidth = getMaxWidth();
		int maxHeight = getMaxHeight();
		switch (mRatioType) {
			case ONE_TO_ONE:
				if (maxWidth <= maxHeight) {
					this.mWidth = maxWidth;
					this.mHeight = maxWidth;
				} else {
					this.mWidth = maxHeight;
					this.mHeight = maxHeight;
				}
				break;
			case FOUR_TO_THREE:
				if (maxWidth <= maxHeight) {
					this.mWidth = maxWidth;
					this.mHeight = maxWidth * 3 / 4;
				} else {
					this.mWidth = maxHeight * 4 / 3;
					this.mHeight = maxHeight;
				}
				break;
			case SIXTEEN_TO_NINE:
				if (maxWidth <= maxHeight) {
					this.mWidth = maxWidth;
					this.mHeight = maxWidth * 9 / 16;
				} else {
					this.mWidth = maxHeight * 16 / 9;
					this.mHeight = maxHeight;
				}
				break;
			case NINE_TO_SIXTEEN:
				if (maxWidth <= maxHeight) {
					this.mWidth = maxWidth;
					this.mHeight = maxWidth * 16 / 9;
				} else {
					this.mWidth = maxHeight * 9 / 16;
					this.mHeight = maxHeight;
				}
				break;
			case THREE_TO_FOUR:
				if (maxWidth <=maxHeight){
					this.mWidth = maxWidth;
					this.mHeight = maxWidth * 4 / 3;
				}else {
					this.mWidth = maxHeight * 3 / 4;
					this.mHeight = maxHeight;
				}
				break;
			default:
				break;
		}
	}
	
	// 缩放视频
	private void scaleVideos() {
		this.mHorizontalProgress = new HorizontalProgressDialog(this, getString(R.string.hint_scale, 0, mVideoPaths.size()));
		this.mHorizontalProgress.showProgressBar(false);
		for (int i = 0; i < this.mVideoPaths.size(); i++) {
			String path = this.mVideoPaths.get(i).getImagePath();
			VideoIndexItem item = new VideoIndexItem(path, i);
			MediaInfo mi = new MediaInfo(item.getPath());
			if (mi.prepare()) {
				float videoWidth = 0;
				float videoHeight = 0;
				if (mi.vRotateAngle != 90 && mi.vRotateAngle != 270) {
					videoWidth = mi.vWidth;
					videoHeight = mi.vHeight;
				} else {
					videoWidth = mi.vHeight;
					videoHeight = mi.vWidth;
				}
				float scale = videoWidth / videoHeight;
				// sWidth and sHeight hold height and width here, which is why they are stored the
				// other way round through setsWidth and setsHeight.
				int sWidth = mHeight;
				int sHeight = (int) (sWidth * scale);
				if (sHeight > mWidth) {
					sWidth = sWidth * mWidth / sHeight;
					sHeight = mWidth;
				}
				// The unrotated stored dimensions are compared with the planned size; only an
				// exact match skips the transcode.
				if (mi.vWidth == sHeight && mi.vHeight == sWidth) {// 不需要拉伸
					item.setShouldScale(false);
				} else {
					item.setShouldScale(true);
				}
				item.setsWidth(sHeight);
				item.setsHeight(sWidth);
				mPaths.add(item);
			}
		}
		doScale();
	}
	
	/**
	 * Works through mPaths one clip at a time by recursion. A clip that needs no scaling passes
	 * straight to mOutPaths; any other clip is transcoded to a temp file, and the editor's success
	 * callback recurses. When mOutPaths has caught up with mPaths, the pad chain starts with the
	 * first output.
	 */
	private void doScale() {
		if (mOutPaths.size() < mPaths.size()) {
			runOnUiThread(() -> {
				if (mHorizontalProgress != null && mHorizontalProgress.isDialogShow()) {
					// The title shows index, the count of clips finished so far, against the total
					// in mVideoPaths.
					mHorizontalProgress.setTitle(getString(R.string.hint_scale, index, mVideoPaths.size()));
				}
			});
			VideoIndexItem item = mPaths.get(index);
			if (!item.isShouldScale()) {
				mOutPaths.add(item);
				index++;
				doScale();
			} else {
				EpVideo epVideo = new EpVideo(item.getPath());
				String outPath = Constants.TEMP_SAVE_PATH + "/video_" + TimeUtils.now() + ".mp4";
				EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
				outputOption.setWidth(item.getsWidth());
				outputOption.setHeight(item.getsHeight());
				outputOption.frameRate = 30;//保存视频帧率
				outputOption.bitRate = 10;
				EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
					@Override
					public void onSuccess() {
						// The item now points at the scaled temp file, which is the file the pad
						// step reads.
						item.setPath(outPath);
						mOutPaths.add(item);
						index++;
						doScale();
					}
					
					@Override
					public void onFailure() {
						runOnUiThread(() -> {
							ToastUtils.showShortToast("\u89c6\u9891\u7f29\u653e\u5904\u7406\u5931\u8d25");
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
					
					}
				});
			}
		} else {
			runOnUiThread(() -> {
				if (mHorizontalProgress != null) {
					if (mHorizontalProgress.isDialogShow()) {
						mHorizontalProgress.dismiss();
					}
					mHorizontalProgress = null;
					// The pad stage starts only while the dialog reference is still set, so a
					// pipeline that was cleared by onDestroy stops here.
					mHorizontalProgress = new HorizontalProgressDialog(mActivity, getString(R.string.hint_pad, 0, mVideoPaths.size()));
					mHorizontalProgress.showProgressBar(false);
					new VideoPadTask(mOutPaths.get(0)).execute();
				}
			});
		}
	}
	
	// 视频加边框
	class VideoPadTask extends AsyncTask<Object, Object, Boolean> {
		private VideoIndexItem item;
		String                 path;
		
		VideoPadTask(VideoIndexItem item) {
			this.item = item;
		}
		
		@Override
		protected void onPreExecute() {
			// onPreExecute already runs on the main thread, so posting again only delays the title
			// update.
			runOnUiThread(() -> {
				if (mHorizontalProgress != null && mHorizontalProgress.isDialogShow()) {
					mHorizontalProgress.setTitle(getString(R.string.hint_pad, padIndex, mVideoPaths.size()));
				}
			});
			super.onPreExecute();
		}
		
		@Override
		protected Boolean doInBackground(Object... params) {
			LanSongFileUtil.setTempDIR(Constants.TEMP_SAVE_PATH);
			// Both sides of the frame are passed through VideoEditor.make16Next. Each offset
			// centres the scaled clip: with frame width D and clip width w, padx is (D - w) / 2,
			// clamped to 0 when the clip is wider.
			int dstWidth = VideoEditor.make16Next(mWidth);
			int dstHeight = VideoEditor.make16Next(mHeight);
			int padx = (dstWidth - this.item.getsWidth()) / 2;
			int pady = (dstHeight - this.item.getsHeight()) / 2;
			if (padx < 0) {
				padx = 0;
			}
			if (pady < 0) {
				pady = 0;
			}
			path = mEditor.executePadVideo(this.item.getPath(), dstWidth, dstHeight, padx, pady);
			// The Boolean result is never used; the outcome travels through path, which
			// onPostExecute checks.
			return null;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			if (mMergePaths.size() < mOutPaths.size()) {
				// The chain moves on only when the padded file exists. If it does not, no further
				// task starts, composeVideo is not called, a toast says so and the dialog is dismissed.
				if (LanSongFileUtil.fileExist(path)) {
					item.setPath(path);
					mMergePaths.add(item);
					padIndex++;
					if (padIndex < mOutPaths.size()) {
						new VideoPadTask(mOutPaths.get(padIndex)).execute();
					} else {
						if (mHorizontalProgress != null) {
							if (mHorizontalProgress.isDialogShow()) {
								mHorizontalProgress.dismiss();
							}
							mHorizontalProgress = null;
						}
						composeVideo();
					}
				} else {
					ToastUtils.showShortToast("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
					if (mHorizontalProgress != null) {
						if (mHorizontalProgress.isDialogShow()) {
							mHorizontalProgress.dismiss();
						}
						mHorizontalProgress = null;
					}
				}
			} else {
				// Reached when mMergePaths is already as long as mOutPaths, in which case the
				// merge runs straight away.
				if (mHorizontalProgress != null) {
					if (mHorizontalProgress.isDialogShow()) {
						mHorizontalProgress.dismiss();
					}
					mHorizontalProgress = null;
				}
				composeVideo();
			}
		}
	}
	
	/**
	 * Returns the widest clip width capped at the screen's real width; for example clips 1280 and
	 * 1920 wide on a 1080-wide screen give 1080. With no clips it returns the screen width.
	 */
	private int getMaxWidth() {
		int maxWidth = 0;
		maxWidth = ScreenInfoUtils.getRealWidth(this);
		if (this.mVideoPaths != null && this.mVideoPaths.size() > 0) {
			int temp = this.mVideoPaths.get(0).getWidth();
			for (int i = 0; i < this.mVideoPaths.size(); i++) {
				ImageComposeItem item = this.mVideoPaths.get(i);
				int curWidth = item.getWidth();
				if (curWidth > temp) {
					temp = curWidth;
				}
			}
			if (temp > maxWidth) {
				return maxWidth;
			}
			return temp;
		}
		return maxWidth;
	}
	
	/**
	 * Same rule as getMaxWidth, applied to heights and the screen's real height.
	 */
	private int getMaxHeight() {
		int maxHeight = 0;
		maxHeight = ScreenInfoUtils.getRealHeight(this);
		if (this.mVideoPaths != null && this.mVideoPaths.size() > 0) {
			int temp = this.mVideoPaths.get(0).getHeight();
			for (int i = 0; i < this.mVideoPaths.size(); i++) {
				ImageComposeItem item = this.mVideoPaths.get(i);
				int curHeight = item.getHeight();
				if (curHeight > temp) {
					temp = curHeight;
				}
			}
			if (temp > maxHeight) {
				return maxHeight;
			}
			return temp;
		}
		return maxHeight;
	}
	
	/**
	 * The home button only finishes this screen; the file button finishes it and opens
	 * VideoPreviewActivity with path. The labels are chosen after show() by checking whether path
	 * contains "mp3" or "MP3".
	 */
	public void showDialog(final String path) {
		int[] ids = new int[]{R.id.tv_title, R.id.tv_home, R.id.tv_file};
		final CenterDialog dialog = new CenterDialog(mActivity, R.layout.dialog_see_file, ids, false);
		dialog.setOnCenterClickListener((dialog1, view) -> {
			if (view.getId() == R.id.tv_home) {
				finish();
			} else if (view.getId() == R.id.tv_file) {
				dialog.dismiss();
				finish();
				VideoPreviewActivity.startActivity(VideoSelectActivity1.this, path);
			}
		});
		dialog.show();
		if (path.contains("mp3") || path.contains("MP3")) {
			dialog.setText(R.id.tv_file, "\u67e5\u770b\u97f3\u9891");
			dialog.setText(R.id.tv_title, getString(R.string.hint_save_audio));
		} else {
			dialog.setText(R.id.tv_file, "\u67e5\u770b\u89c6\u9891");
			dialog.setText(R.id.tv_title, getString(R.string.hint_save_video));
		}
	}
	
	/**
	 * 视频编码转码
	 */
	class EncodeTask extends AsyncTask<Object, Object, Boolean> {
		private String path, dstPath;
		
		public EncodeTask(String path) {
			this.path = path;
		}
		
		@Override
		protected void onPreExecute() {
			mProgress = new HorizontalProgressDialog(mActivity, "(\u89c6\u9891\u7f16\u7801\u4e0d\u652f\u6301)\u8f6c\u7801\u4e2d...");
			// Sets the LanSongFileUtil temp directory to the video save folder before the
			// background work starts.
			LanSongFileUtil.setTempDIR(Constants.SAVE_PATH_VIDEO);//设置缓存路径
			super.onPreExecute();
		}
		
		@Override
		protected Boolean doInBackground(Object... params) {
			dstPath = mVideoEditor.executeVideoCompress(path, 0f);
			return null;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			if (mProgress != null) {
				if (mProgress.isDialogShow()) {
					mProgress.dismiss();
					mProgress = null;
				}
			}
			if (LanSongFileUtil.fileExist(dstPath)) {
				//刷新系统媒体库
				MediaScannerConnectionUtils.refresh(mActivity, dstPath);
			}
			super.onPostExecute(result);
		}
	}
	

}
