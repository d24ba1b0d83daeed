/*
 * Runs the multi-photo editing screen. The photos passed in the batch_photos extra are shown one
 * per page in a horizontal list. A bottom bar of nine tools (watermark, sticker, text, paint,
 * label, filter, QR code, crop, beautify) opens the matching panel through setBottomSelectedPage.
 * Edits are written into the Photo objects on one background thread, and each job then sends a
 * message to mHandler, which asks PhotoAdapter to redraw on the main thread. mCurrentPos, a
 * 1-based page number, picks the photo most tools act on, and mOperationType decides whether
 * filters and stickers also go to every other photo. The screen posts scroll_enable events to
 * itself to lock paging while the brush panel is open, and crop and beautify open other screens
 * whose new image path comes back in onActivityResult.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.model.BottomType;
import com.fensazo.wsjtds.picedit.adapter.PhotoAdapter;
import com.fensazo.wsjtds.picedit.marker.adapter.AddedStickerAdapter;
import com.fensazo.wsjtds.picedit.marker.adapter.BottomAdapter;
import com.fensazo.wsjtds.picedit.marker.adapter.ColorAdapter;
import com.fensazo.wsjtds.picedit.marker.adapter.FilterAdapter;
import com.fensazo.wsjtds.picedit.marker.models.BLEnhanceParam;
import com.fensazo.wsjtds.picedit.marker.models.BottomFuc;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;
import com.fensazo.wsjtds.picedit.marker.models.Filter;
import com.fensazo.wsjtds.picedit.marker.models.PicEdit;
import com.fensazo.wsjtds.picedit.marker.models.Sticker;
import com.fensazo.wsjtds.picedit.marker.models.ViewType;
import com.fensazo.wsjtds.picedit.marker.widget.CustomLayoutManager;
import com.fensazo.wsjtds.utils.GPUImageUtil;
import com.fensazo.wsjtds.utils.UriToPathUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * @ClassName : WaterMarkActivity
 * @Description : 水印-编辑界面
 */
public class WaterMarkActivity extends BaseActivity {
    /*****************************底部导航页开始*******************************************/
    public static final int
            /**滤镜*/
            LANDSCAPING_FILTER = 21,
            /**纹理*/
            LANDSCAPING_TEXTURE = 22,
            /**美化*/
            LANDSCAPING_BEAUTIFY = 23,
            /**裁剪*/
            LANDSCAPING_CROP = 24,
            /**旋转*/
            LANDSCAPING_SPIN = 25,
            /**水印*/
            LANDSCAPING_WATERMARK = 26,
            /**文字*/
            LANDSCAPING_TEXT = 27,
            /**涂鸦*/
            LANDSCAPING_GRAFFITI = 28,
            /**二维码*/
            LANDSCAPING_QR_CODE = 29,
            /**标签*/
            LANDSCAPING_LABEL = 30;
    /*****************************底部导航页结束*******************************************/

    /**
     * 添加按钮的文字
     */
    @BindView(R.id.tv_add)
    TextView mAddText;
    /**
     * 批量操作的文字
     */
    @BindView(R.id.tv_batch)
    TextView mBatchText;
    /**
     * 单张操作的文字
     */
    @BindView(R.id.tv_single)
    TextView mSingleText;

    /**
     * 显示图片的RecyclerView
     */
    @BindView(R.id.rv_photos)
    RecyclerView mPhotosRecyclerView;
    /**
     * 底部菜单的RecyclerView
     */
    @BindView(R.id.bottom_recycler)
    RecyclerView mBottomRecyclerView;

    /**
     * 水印、贴纸、标签的文字库布局
     */
    @BindView(R.id.layout_lib_sticker)
    LinearLayout mStickerLibLayout;
    /**
     * 已保存的贴纸列表
     */
    @BindView(R.id.rv_sticker)
    RecyclerView mStickerRecyclerView;

    /**
     * 文字的文字库布局
     */
    @BindView(R.id.layout_lib_text)
    LinearLayout mTextLibLayout;

    /**
     * 画笔布局
     */
    @BindView(R.id.layout_brush)
    LinearLayout mBrushLayout;
    /**
     * 标题布局
     */
    @BindView(R.id.rl_title)
    RelativeLayout mTitleLayout;
    /**
     * 画笔图标
     */
    @BindView(R.id.iv_paint)
    ImageView mPaintImage;
    /**
     * 橡皮擦图标
     */
    @BindView(R.id.iv_eraser)
    ImageView mEraserImage;
    /**
     * 选择色值RecyclerView
     */
    @BindView(R.id.color_recycler)
    RecyclerView mColorRecyclerView;
    /**
     * 选择笔刷大小的SeekBar
     */
    @BindView(R.id.seek_eraser_size)
    SeekBar mSizeSeekBar;
    /**
     * 笔触不透明度SeekBar的根布局
     */
    @BindView(R.id.ll_opacity)
    LinearLayout mOpacityLayout;
    /**
     * 笔触不透明度SeekBar
     */
    @BindView(R.id.seek_paint_opacity)
    SeekBar mOpacitySeekBar;
    /**
     * 颜色选择布局
     */
    @BindView(R.id.ll_check_color)
    LinearLayout mCheckColorLayout;
    /**
     * 选择滤镜的RecyclerView
     */
    @BindView(R.id.filter_recycler)
    RecyclerView mFilterRecyclerView;
    /**
     * 图片数量 X/Y
     */
    @BindView(R.id.tv_photos_count)
    TextView mPhotosCountText;
    /**
     * 跟布局
     */
    @BindView(R.id.rl_root)
    RelativeLayout mRootLayout;

    /**
     * The four arrays from here to mBottomTypes run in parallel: index i of each describes the
     * same bottom tool, and a bottom click position is used directly as that index, so they must
     * keep the same length and order. For example, index 5 is titled 滤镜, uses the bt_lj icons and
     * maps to BottomType.FILTER.
     */
    private String[] mTitle = {"水印", "贴纸", "文字", "画笔", "标签", "滤镜", "二维码", "裁剪", "美化"};
    private int[] mSelectDrawable = {R.mipmap.bt_sy_s, R.mipmap.bt_tz_s, R.mipmap.bt_wz_s, R.mipmap.bt_hb_s, R.mipmap.bt_bq_s, R.mipmap.bt_lj_s, R.mipmap.bt_ewm_s, R.mipmap.bt_ewm_s, R.mipmap.bt_ewm_s,};
    private int[] mUnSelectDrawable = {R.mipmap.bt_sy, R.mipmap.bt_tz, R.mipmap.bt_wz, R.mipmap.bt_hb, R.mipmap.bt_bq, R.mipmap.bt_lj, R.mipmap.bt_ewm, R.mipmap.bt_ewm, R.mipmap.bt_ewm,};
    private BottomType[] mBottomTypes = new BottomType[]{BottomType.WATER_MARKER, BottomType.IMAGE_STICKER, BottomType.TEXT, BottomType.PAINT, BottomType.LABEL, BottomType.FILTER, BottomType.QR_CODE, BottomType.CROP, BottomType.BEAUTIFY};
    private PhotoAdapter mAdapter;
    private BottomAdapter mBottomAdapter;
    /**
     * Filter type codes handed to GPUImageUtil.createFilterForType, in the same order as the names
     * and thumbnails in getFilters. A filter list position is used directly as the index here.
     * 1001 is both the first entry and the starting mFilterType.
     */
    int[] mFilterTypes = {1001, 7, 42, 11, 21, 53, 55, 0, 2, 46, 50};
    private FilterAdapter mFilterAdapter;

    /**
     * Current tool. It starts as the watermark tool, matching the default label and list set up in
     * setSavedStickerData, and is reassigned from mBottomTypes on each bottom click.
     */
    private BottomType mBottomType = BottomType.WATER_MARKER;
    /**
     * Index into mBottomTypes of the tool to open on start. initData works it out from the
     * photos_edit_page extra, and it is passed to BottomAdapter.
     */
    private int positions;
    private CustomLayoutManager mCustomLayoutManager;
    /**
     * Mode values for mOperationType. Batch, the default, makes filter and sticker jobs apply to
     * every photo, while single keeps them to the current one. Paint, eraser and undo act on the
     * current photo only in either mode.
     */
    private int OPERATION_BATCH = 0;
    private int OPERATION_SINGLE = 1;
    private int mOperationType = OPERATION_BATCH;
    /**
     * Starts at 1, the first photo, and changes only once the list is scrolled and settles on a
     * page.
     */
    private int mCurrentPos = 1;
    /**
     * Raw page code from the intent: one of the LANDSCAPING_ constants, or 0 when the extra is
     * absent.
     */
    private int page;
    private int mFilterType = 1001;
    private ArrayList<Photo> mPhotos = new ArrayList<>();
    /**
     * Stickers of the type being shown in the sticker library. It is kept as the same list handed
     * to mAddedStickerAdapter, so click positions index into it.
     */
    private List<Sticker> mSavedStickers = new ArrayList<>();
    private AddedStickerAdapter mAddedStickerAdapter;
    private PagerSnapHelper mSnapHelper;

    private boolean mIsPaint = true;//true代表画笔，false橡皮擦
    /**
     * One size value serves both tools: the size SeekBar writes it, and it goes to the paint size
     * or the eraser size depending on mIsPaint.
     */
    private int mPaintSize = 10;
    private int mOpacity = 100;
    /**
     * Set to the first entry of color_array in setBrushData, before any paint message can be sent.
     */
    private int mPaintColor;
    private List<Integer> mColors = new ArrayList<>();

    /**
     * A single worker thread, so photo edits queued by filter, brush, undo and sticker actions run
     * one at a time in the order they were submitted.
     */
    private ExecutorService mService = Executors.newSingleThreadExecutor();

    /**
     * Message codes for mHandler. MSG_REFRESH_ALL is sent with arg1 -1 after a batch change, and
     * MSG_REFRESH_ONE with the 0-based photo index.
     */
    private static int MSG_REFRESH_ONE = 0x65;
    private static int MSG_REFRESH_ALL = 0x66;

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it handles messages on that thread. The worker jobs use it to get their adapter calls
     * back onto the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both codes end in the same adapter call. What tells the adapter which rows to redraw
            // is arg1: -1 for all photos, or a 0-based photo index. Messages with any other code
            // are ignored.
            if (msg.what == MSG_REFRESH_ALL) {
                // 刷新全部
                mAdapter.setChange(msg.arg1);
            } else if (msg.what == MSG_REFRESH_ONE) {
                // 刷新一个
                mAdapter.setChange(msg.arg1);
            }
        }
    };

    /**
     * Views are used right after super.onCreate, so they must already be bound when it returns.
     * The paint icon starts tinted because paint (mIsPaint true) is the default brush. The
     * untinted resource is the fallback when the drawable cannot be loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable paintLeft = ContextCompat.getDrawable(mContext, R.mipmap.ic_paint_s);
        if (paintLeft != null) {
            paintLeft = CommonUtils.tintDrawable(paintLeft, ContextCompat.getColor(mContext, R.color.titlebackground));
            mPaintImage.setImageDrawable(paintLeft);
        } else {
            mPaintImage.setImageResource(R.mipmap.ic_paint_s);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_water_mark;
    }

    @Override
    protected void initView() {

    }

    /**
     * Setup order matters. setPhotoData creates mAdapter, setSavedStickerData creates
     * mAddedStickerAdapter, and positions must be computed before setBottomData passes it to
     * BottomAdapter. setBottomSelectedPage then uses all of them to open the start tool.
     */
    @Override
    protected void initData() {
        // Registered first, so the tool events this screen posts while it opens reach it too.
        EventBus.getDefault().register(this);
        mAddText.setText("添加水印");

        setPhotoData();
        setFilterData();
        setSavedStickerData();
        setBrushData();


        /*****************得到activity需要打开的下标位置****************************/
        page = getIntent().getIntExtra("photos_edit_page",0);
        // The photos_edit_page code chooses the starting index in mBottomTypes, and a missing
        // extra reads as 0. For example, 21 gives 5 (FILTER), 22 gives 1 (IMAGE_STICKER) and 28
        // gives 3 (PAINT). Both 25 and 26 give 0, and any code without a case, including 0 and
        // LANDSCAPING_LABEL, falls to 0, the watermark tool.
        positions=0;
        /*****************设置activity的内容****************************/
        switch (page){
            case LANDSCAPING_FILTER://滤镜
                positions = 5;
                break;
            case LANDSCAPING_TEXTURE://纹理
                positions = 1;
                break;
            case LANDSCAPING_BEAUTIFY://美化
                positions = 8;
                break;
            case LANDSCAPING_CROP://裁剪
                positions = 7;
                break;
            case LANDSCAPING_SPIN://旋转
                positions = 0;
                break;
            case LANDSCAPING_WATERMARK://水印
                positions = 0;
                break;
            case LANDSCAPING_TEXT://文字
                positions = 2;
                break;
            case LANDSCAPING_GRAFFITI://涂鸦
                positions = 3;
                break;
            case LANDSCAPING_QR_CODE://二维码
                positions = 6;
                break;
            default:
                positions = 0;
        }
        setBottomData();
        // Marks the start tool as selected in the bar, as a bottom click would.
        mBottomAdapter.setCurrentPosition(positions);

        // Sets the tool without a click and then opens it. If the start tool is CROP or BEAUTIFY,
        // this launches that screen straight away for the first photo, since mCurrentPos is still
        // 1.
        mBottomType = mBottomTypes[positions];
        mAdapter.setCanUndo(false);

        setBottomSelectedPage();
    }


    /**
     * 底部导航栏点击事件
     */
    private void setBottomData() {
        // Builds the horizontal tool bar from getBottoms. A click highlights the item, takes the
        // tool type at the same index of mBottomTypes, clears the adapter's undo flag and reopens
        // the panel. Tapping the selected tool again therefore reruns setBottomSelectedPage, which
        // can hide its panel.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBottomAdapter = new BottomAdapter(mContext, getBottoms(),positions);
        mBottomRecyclerView.setLayoutManager(manager);
        mBottomRecyclerView.setAdapter(mBottomAdapter);
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBottomAdapter.setCurrentPosition(position);
            mBottomType = mBottomTypes[position];
            mAdapter.setCanUndo(false);
            setBottomSelectedPage();
        });
    }

    /**
     * 切换页面
     */
    private void setBottomSelectedPage() {
        // Each panel tool hides the other panels and posts scroll_enable true, which unlocks
        // paging and ends drawing on the current photo through onEventMainThread; only PAINT can
        // post false. Filter, text and paint toggle their own panel on repeat taps, and the
        // sticker-type tools toggle by comparing the add button label. Crop and beautify open
        // other screens without changing any panel.
        switch (mBottomType) {
            case FILTER:
                if (mTextLibLayout.isShown()) {
                    mTextLibLayout.setVisibility(View.GONE);
                }
                if (mStickerLibLayout.isShown()) {
                    mStickerLibLayout.setVisibility(View.GONE);
                }
                if (mBrushLayout.isShown()) {
                    mBrushLayout.setVisibility(View.GONE);
                }
                if (!mTitleLayout.isShown()) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
                // The post comes from the main thread to a MAIN-mode subscriber, so EventBus
                // delivers it to this activity's own handler before post returns.
                EventBus.getDefault().post(new EventStrings("scroll_enable", true));
                // Toggle: the filter row opens if hidden and closes if already shown, so a second
                // tap on the filter tool hides it.
                if (!mFilterRecyclerView.isShown()) {
                    mFilterRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mFilterRecyclerView.setVisibility(View.GONE);
                }
                break;
            case WATER_MARKER:
                if (mTextLibLayout.isShown()) {
                    mTextLibLayout.setVisibility(View.GONE);
                }
                if (mFilterRecyclerView.isShown()) {
                    mFilterRecyclerView.setVisibility(View.GONE);
                }
                if (mBrushLayout.isShown()) {
                    mBrushLayout.setVisibility(View.GONE);
                }
                if (!mTitleLayout.isShown()) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(new EventStrings("scroll_enable", true));
                // Reloads the saved watermark stickers from the LitePal table. mSavedStickers is
                // pointed at the same list, so clicks and long clicks on the row index into what
                // is displayed.
                List<Sticker> watermarkStickers = DataSupport.where("stickerType = ?", String.valueOf(Sticker.STICKER_WATER_MARKER)).find(Sticker.class);
                mSavedStickers = watermarkStickers;
                mAddedStickerAdapter.replaceData(watermarkStickers);
                mAddedStickerAdapter.notifyDataSetChanged();

                // If the library is already open with the watermark label, this is a repeat tap
                // and the library closes. If it is open for another sticker type, it stays open
                // and is relabelled below. Example: with the library open as 添加贴纸, a tap on 水印
                // reloads the row with watermarks, keeps it visible and changes the button to
                // 添加水印.
                if (mStickerLibLayout.isShown()) {
                    if (mAddText.getText().equals("添加水印")) {
                        mStickerLibLayout.setVisibility(View.GONE);
                    }
                } else {
                    mStickerLibLayout.setVisibility(View.VISIBLE);
                }
                mAddText.setText("添加水印");
                break;
            // Same steps as the watermark case, using STICKER_IMAGE and the 添加贴纸 label.
            case IMAGE_STICKER:
                if (mTextLibLayout.isShown()) {
                    mTextLibLayout.setVisibility(View.GONE);
                }
                if (mFilterRecyclerView.isShown()) {
                    mFilterRecyclerView.setVisibility(View.GONE);
                }
                if (mBrushLayout.isShown()) {
                    mBrushLayout.setVisibility(View.GONE);
                }
                if (!mTitleLayout.isShown()) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }

                EventBus.getDefault().post(new EventStrings("scroll_enable", true));
                List<Sticker> imageStickers = DataSupport.where("stickerType = ?", String.valueOf(Sticker.STICKER_IMAGE)).find(Sticker.class);
                mSavedStickers = imageStickers;
                mAddedStickerAdapter.replaceData(imageStickers);
                mAddedStickerAdapter.notifyDataSetChanged();

                if (mStickerLibLayout.isShown()) {
                    if (mAddText.getText().equals("添加贴纸")) {
                        mStickerLibLayout.setVisibility(View.GONE);
                    }
                } else {
                    mStickerLibLayout.setVisibility(View.VISIBLE);
                }
                mAddText.setText("添加贴纸");
                break;
            // Same steps as the watermark case, using STICKER_LABEL and the 添加标签 label.
            case LABEL:
                if (mTextLibLayout.isShown()) {
                    mTextLibLayout.setVisibility(View.GONE);
                }
                if (mFilterRecyclerView.isShown()) {
                    mFilterRecyclerView.setVisibility(View.GONE);
                }
                if (mBrushLayout.isShown()) {
                    mBrushLayout.setVisibility(View.GONE);
                }
                if (!mTitleLayout.isShown()) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(new EventStrings("scroll_enable", true));
                List<Sticker> labelStickers = DataSupport.where("stickerType = ?", String.valueOf(Sticker.STICKER_LABEL)).find(Sticker.class);
                mSavedStickers = labelStickers;
                mAddedStickerAdapter.replaceData(labelStickers);
                mAddedStickerAdapter.notifyDataSetChanged();

                if (mStickerLibLayout.isShown()) {
                    if (mAddText.getText().equals("添加标签")) {
                        mStickerLibLayout.setVisibility(View.GONE);
                    }
                } else {
                    mStickerLibLayout.setVisibility(View.VISIBLE);
                }
                mAddText.setText("添加标签");
                break;
            // Same steps, using STICKER_CODE and the 添加二维码 label. While this tool is active,
            // tv_add opens AddQRCodeActivity instead of the sticker library.
            case QR_CODE:
                if (mTextLibLayout.isShown()) {
                    mTextLibLayout.setVisibility(View.GONE);
                }
                if (mFilterRecyclerView.isShown()) {
                    mFilterRecyclerView.setVisibility(View.GONE);
                }
                if (mBrushLayout.isShown()) {
                    mBrushLayout.setVisibility(View.GONE);
                }
                if (!mTitleLayout.isShown()) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(new EventStrings("scroll_enable", true));
                List<Sticker> qrCodes = DataSupport.where("stickerType = ?", String.valueOf(Sticker.STICKER_CODE)).find(Sticker.class);
                mSavedStickers = qrCodes;
                mAddedStickerAdapter.replaceData(qrCodes);
                mAddedStickerAdapter.notifyDataSetChanged();

                if (mStickerLibLayout.isShown()) {
                    if (mAddText.getText().equals("添加二维码")) {
                        mStickerLibLayout.setVisibility(View.GONE);
                    }
                } else {
                    mStickerLibLayout.setVisibility(View.VISIBLE);
                }
                mAddText.setText("添加二维码");
                break;
            // Toggles the text library like the filter row; the tv_heng and tv_shu clicks in
            // onClick also close it.
            case TEXT:
                if (mStickerLibLayout.isShown()) {
                    mStickerLibLayout.setVisibility(View.GONE);
                }
                if (mFilterRecyclerView.isShown()) {
                    mFilterRecyclerView.setVisibility(View.GONE);
                }
                if (mBrushLayout.isShown()) {
                    mBrushLayout.setVisibility(View.GONE);
                }
                if (!mTitleLayout.isShown()) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(new EventStrings("scroll_enable", true));
                if (!mTextLibLayout.isShown()) {
                    mTextLibLayout.setVisibility(View.VISIBLE);
                } else {
                    mTextLibLayout.setVisibility(View.GONE);
                }
                break;
            // The brush panel's own visibility decides the direction. Opening it hides the title
            // bar, which onBackPressed reads as brush mode, and posts scroll_enable false so the
            // photo under the brush cannot be paged away. It then pushes the current paint or
            // eraser settings to that photo. Closing it restores the title bar and paging.
            case PAINT:
                if (mTextLibLayout.isShown()) {
                    mTextLibLayout.setVisibility(View.GONE);
                }
                if (mFilterRecyclerView.isShown()) {
                    mFilterRecyclerView.setVisibility(View.GONE);
                }
                if (mStickerLibLayout.isShown()) {
                    mStickerLibLayout.setVisibility(View.GONE);
                }
                if (mBrushLayout.isShown()) {
                    mBrushLayout.setVisibility(View.GONE);
                    mTitleLayout.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new EventStrings("scroll_enable", true));
                } else {
                    mBrushLayout.setVisibility(View.VISIBLE);
                    mTitleLayout.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EventStrings("scroll_enable", false));

                    if (mIsPaint) {
                        sendPaintMessage(mPaintSize, mOpacity, mPaintColor);
                    } else {
                        sendEraserMessage(mPaintSize);
                    }
                }
                break;
            // Uses the current photo's 0-based index: the page number minus one, never below 0.
            // The cropped file comes back in onActivityResult under UCrop.REQUEST_CROP.
            case CROP://裁剪
                int pos = mCurrentPos > 0 ? mCurrentPos - 1 : 0;
                Photo p = mAdapter.getItem(pos);
                gotoUCropActivity(p.getPath());
                break;
            // Same index rule as crop; the photo's path is handed to the beautify screen.
            case BEAUTIFY://美化
                int posb = mCurrentPos > 0 ? mCurrentPos - 1 : 0;
                Photo pb = mAdapter.getItem(posb);
                onEditClick(pb.getPath());
                // The beautify result comes back in onActivityResult.
                break;
            default:
                break;
        }
    }

    /**
     * 显示图片的RecyclerView以及滑动监听
     */
    private void setPhotoData() {
        // The batch_photos extra must be present, since addAll does not accept a null list. The
        // Photo objects added here are the ones the adapter shows and every background job edits.
        mPhotos.addAll(getIntent().getParcelableArrayListExtra("batch_photos"));
        Log.e("nimabi", mPhotos.size() + "");


        // Every photo starts with undo off; only the undo path sets it on.
        if (mPhotos != null && mPhotos.size() > 0) {
            for (int i = 0; i < mPhotos.size(); i++) {
                mPhotos.get(i).setCanUndo(false);
            }
        }
        // The N/total counter is shown only when there is more than one photo, and it starts at
        // 1/N to match mCurrentPos.
        if (mPhotos.size() > 1) {
            mPhotosCountText.setVisibility(View.VISIBLE);
            mPhotosCountText.setText(1 + "/" + mPhotos.size());
        } else {
            mPhotosCountText.setVisibility(View.GONE);
        }
        mAdapter = new PhotoAdapter(this, mPhotos);
        // The custom manager keeps the list horizontal and lets onEventMainThread turn horizontal
        // scrolling off while the brush is in use.
        mCustomLayoutManager = new CustomLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPhotosRecyclerView.setLayoutManager(mCustomLayoutManager);
        mPhotosRecyclerView.setAdapter(mAdapter);

        // The snap helper settles the list on exactly one photo per page. The view cache is then
        // set to 0, so pages scrolled out of view are rebound when they return and show any edits
        // made meanwhile.
        mSnapHelper = new PagerSnapHelper();
        // Clears any fling listener first, since attachToRecyclerView throws IllegalStateException
        // if one is already set.
        mPhotosRecyclerView.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(mPhotosRecyclerView);
        //刷新图片问题
        mPhotosRecyclerView.setItemViewCacheSize(0);

        //滑动监听
        mPhotosRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tracked only when there is more than one photo; with a single photo, mCurrentPos
                // stays 1. Example: settling on adapter position 2 of 5 gives mCurrentPos 3 and
                // the text 3/5.
                if (mPhotos.size() > 1) {
                    // mCurrentPos is used as a 1-based page number: it is shown as "N/total", and
                    // every reader subtracts one to get the photo index. It keeps its value while
                    // no page is settled on.
                    View snapView = mSnapHelper.findSnapView(mCustomLayoutManager);
                    if (snapView != null) {
                        mCurrentPos = mCustomLayoutManager.getPosition(snapView) + 1;
                        mPhotosCountText.setText(mCurrentPos + "/" + mPhotos.size());
                    }
                }
            }
        });
    }


    /**
     * 显示图片滤镜的RecyclerView以及点击监听
     */
    private void setFilterData() {
        // Builds the filter row from getFilters. A tap's position picks both the highlighted
        // thumbnail and the code in mFilterTypes, so the two lists must line up. Example: position
        // 1 highlights 怀旧 and sets mFilterType to 7.
        mFilterAdapter = new FilterAdapter(getFilters());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mFilterRecyclerView.setLayoutManager(manager);
        mFilterRecyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFilterAdapter.setCurrentPosition(position);
            mFilterType = mFilterTypes[position];

            // The filter is built and assigned on the worker thread, and the refresh is handed
            // back to mHandler. The current photo is read from mCurrentPos when the job runs, not
            // when the filter was tapped.
            mService.execute(() -> {

                int pos = mCurrentPos > 0 ? mCurrentPos - 1 : 0;

                // The current photo is set first in both modes; in batch mode the loop below sets
                // it again along with the rest.
                Photo p = mPhotos.get(pos);
                // 判断点击的滤镜类型，如果是默认取消滤镜效果
                if (GPUImageUtil.createFilterForType(mFilterType) != null) {
                    p.setFilter(GPUImageUtil.createFilterForType(mFilterType));
                } else {
                    p.setFilter(null);
                }

                Message message = Message.obtain();

                // Batch mode gives every photo the same filter type and asks for a full refresh
                // with arg1 -1. Single mode leaves the other photos untouched and refreshes only
                // index pos.
                if (mOperationType == OPERATION_BATCH) {
                    // 批量处理
                    for (int i = 0; i < mPhotos.size(); i++) {
                        Photo p1 = mPhotos.get(i);
                        // 判断点击的滤镜类型，如果是默认取消滤镜效果
                        if (GPUImageUtil.createFilterForType(mFilterType) != null) {
                            p1.setFilter(GPUImageUtil.createFilterForType(mFilterType));
                        } else {
                            p1.setFilter(null);
                        }
                    }

                    message.arg1 = -1;
                    message.what = MSG_REFRESH_ALL;
                } else {
                    // 单个处理
                    message.arg1 = pos;
                    message.what = MSG_REFRESH_ONE;
                }
                mHandler.sendMessage(message);
            });
        });
    }


    /**
     * 显示已保存的贴纸、标签、水印的RecyclerView以及点击事件
     */
    private void setSavedStickerData() {
        // Matches the default watermark tool: the add label and the list loaded here are both for
        // watermarks.
        mAddText.setText("添加水印");
        // When findAll returns null, the query is skipped and mSavedStickers stays the empty list
        // the adapter is built from.
        if (DataSupport.findAll(Sticker.class) != null) {
            mSavedStickers = DataSupport.where("stickerType = ?", String.valueOf(Sticker.STICKER_WATER_MARKER)).find(Sticker.class);
        }
        mAddedStickerAdapter = new AddedStickerAdapter(mSavedStickers);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mStickerRecyclerView.setLayoutManager(manager);
        mStickerRecyclerView.setAdapter(mAddedStickerAdapter);
        // Only stickers with non-empty picData are placed. Each becomes an IMAGE PicEdit through
        // sendStickerMessage, so batch mode adds it to every photo, and the library closes after a
        // placement.
        mAddedStickerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Sticker s = mSavedStickers.get(position);
            if (s.getPicData() != null && s.getPicData().length > 0) {
                // 显示
                sendStickerMessage(new PicEdit(ViewType.IMAGE, s.getPicData()));
                mStickerLibLayout.setVisibility(View.GONE);
            }
        });
        // A long press asks before deleting; returning true reports the press as handled.
        mAddedStickerAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeleteDialog(mSavedStickers.get(position));
            return true;
        });
    }

    /**
     * Reuses the dialog_exit layout, with its title and buttons relabelled for a delete prompt:
     * tv_finish (取消) only dismisses, and tv_continue (确定) deletes.
     */
    private void showDeleteDialog(Sticker s) {
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_exit, new int[]{R.id.tv_finish, R.id.tv_continue}, false);
        centerDialog.setOnCenterClickListener((centerDialog1, v) -> {
            if (v.getId() == R.id.tv_finish) {
                centerDialog.dismiss();
            } else if (v.getId() == R.id.tv_continue) {
                // 删除
                DataSupport.deleteAll(Sticker.class, "imageUrl=?", s.getImageUrl());
                // The database delete above matches on imageUrl alone, so every saved row with
                // that url goes, whatever its stickerType. The in-memory list then drops this one
                // object, and the row is refreshed from it.
                mSavedStickers.remove(s);
                mAddedStickerAdapter.replaceData(mSavedStickers);
                mAddedStickerAdapter.notifyDataSetChanged();
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.tv_title, "确定删除该贴纸？");
        centerDialog.setText(R.id.tv_finish, "取消");
        centerDialog.setText(R.id.tv_continue, "确定");
    }

    /**
     * 显示选择笔刷色彩的RecyclerView以及点击事件
     */
    private void setBrushData() {
        // color_array must hold at least one color, because entry 0 is selected and used as the
        // starting paint color.
        int[] colors = mContext.getResources().getIntArray(R.array.color_array);
        for (int i = 0; i < colors.length; i++) {
            mColors.add(colors[i]);
        }
        ColorAdapter paintColorAdapter = new ColorAdapter(mColors);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mColorRecyclerView.setLayoutManager(manager);
        mColorRecyclerView.setAdapter(paintColorAdapter);
        paintColorAdapter.setCurrentPosition(0);
        mPaintColor = mColors.get(0);
        // Picking a color clears the undo flag and sends the new color together with the current
        // size and opacity.
        paintColorAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setCanUndo(false);
            paintColorAdapter.setCurrentPosition(position);
            mPaintColor = mColors.get(position);
            sendPaintMessage(mPaintSize, mOpacity, mPaintColor);
        });
        // The size bar serves both tools: each change stores mPaintSize and sends it as the paint
        // size or the eraser size, according to mIsPaint. fromUser is not checked, so programmatic
        // progress changes send messages too, and each change queues one worker job.
        mSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAdapter.setCanUndo(false);
                mPaintSize = progress;
                if (mIsPaint) {
                    sendPaintMessage(mPaintSize, mOpacity, mPaintColor);
                } else {
                    sendEraserMessage(mPaintSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Opacity applies only to the paint tool. Each change stores mOpacity and resends all
        // three paint settings, and its row is hidden when the eraser is chosen.
        mOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAdapter.setCanUndo(false);
                mOpacity = progress;
                sendPaintMessage(mPaintSize, mOpacity, mPaintColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        System.gc();
    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_heng, R.id.tv_shu, R.id.tv_batch, R.id.tv_single, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                // The add button opens the QR code screen for the QR tool and the sticker library
                // for the others, passing the current photo's path as imgPath. The library code is
                // water.group, water.sticker or water.tag for the watermark, sticker and label
                // tools, and other tools send no code. If mCurrentPos is 0 or below, the first
                // photo's path is sent; if it is past the end of the list, no imgPath is sent.
                if (mBottomType == BottomType.QR_CODE) {
                    Intent intent = new Intent(this, AddQRCodeActivity.class);
                    if (mCurrentPos > 0 && mPhotos.size() >= mCurrentPos) {
                        String url = mPhotos.get(mCurrentPos - 1).path;
                        intent.putExtra("imgPath", url);
                    } else if (mCurrentPos <= 0 && mPhotos.size() > 0) {
                        String url = mPhotos.get(0).path;
                        intent.putExtra("imgPath", url);
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AddStickerActivity.class);
                    if (mBottomType == BottomType.WATER_MARKER) {
                        intent.putExtra("code", "water.group");
                    } else if (mBottomType == BottomType.IMAGE_STICKER) {
                        intent.putExtra("code", "water.sticker");
                    } else if (mBottomType == BottomType.LABEL) {
                        intent.putExtra("code", "water.tag");
                    }
                    if (mCurrentPos > 0 && mPhotos.size() >= mCurrentPos) {
                        String url = mPhotos.get(mCurrentPos - 1).path;
                        intent.putExtra("imgPath", url);
                    } else if (mCurrentPos <= 0 && mPhotos.size() > 0) {
                        String url = mPhotos.get(0).path;
                        intent.putExtra("imgPath", url);
                    }
                    startActivity(intent);
                }
                // The sticker library closes whichever screen was opened.
                mStickerLibLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_heng:
                // Both text buttons add the same black 点击编辑 placeholder and differ only in the
                // fifth PicEdit argument: 0 here and 1 for tv_shu. As with stickers, batch mode
                // adds the text to every photo.
                sendStickerMessage(new PicEdit(ViewType.TEXT, "点击编辑", Color.BLACK, 1, 0, 0));
                mTextLibLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_shu:
                sendStickerMessage(new PicEdit(ViewType.TEXT, "点击编辑", Color.BLACK, 1, 1, 0));
                mTextLibLayout.setVisibility(View.GONE);
                break;
            // Switching mode changes only how later filter and sticker jobs spread; edits already
            // made stay where they are. The adapter is told the mode too.
            case R.id.tv_single:
                mBatchText.setTextColor(ContextCompat.getColor(this, R.color.top_right_color));
                mBatchText.setBackgroundResource(R.drawable.bt_white);
                mSingleText.setTextColor(ContextCompat.getColor(this, R.color.white));
                mSingleText.setBackgroundResource(R.drawable.bt_vip_xsth);
                mOperationType = OPERATION_SINGLE;
                ToastUtils.showShortToast("切换成单张模式");
                mAdapter.setIsBatch(false);
                break;
            case R.id.tv_batch:
                mBatchText.setTextColor(ContextCompat.getColor(this, R.color.white));
                mBatchText.setBackgroundResource(R.drawable.bt_vip_xsth);
                mSingleText.setTextColor(ContextCompat.getColor(this, R.color.top_right_color));
                mSingleText.setBackgroundResource(R.drawable.bt_white);
                mOperationType = OPERATION_BATCH;
                ToastUtils.showShortToast("切换成批量模式");
                mAdapter.setIsBatch(true);
                break;
            // Saving is left to the adapter, which holds the displayed photos.
            case R.id.tv_done:
                mAdapter.saveBitmap();
                break;
        }
    }

    /**
     * Choosing paint or the eraser swaps which icon is tinted, shows or hides the opacity and
     * color rows, and pushes that tool's settings to the current photo. Both clear the adapter's
     * undo flag, which only the undo button sets to true before asking the photo to undo.
     */
    @OnClick({R.id.iv_paint, R.id.iv_eraser, R.id.tv_undo})
    public void onPaintClick(View view) {
        switch (view.getId()) {
            case R.id.iv_paint:
                mAdapter.setCanUndo(false);
                mIsPaint = true;
                Drawable paintLeft = ContextCompat.getDrawable(mContext, R.mipmap.ic_paint_s);
                if (paintLeft != null) {
                    paintLeft = CommonUtils.tintDrawable(paintLeft, ContextCompat.getColor(mContext, R.color.titlebackground));
                    mPaintImage.setImageDrawable(paintLeft);
                } else {
                    mPaintImage.setImageResource(R.mipmap.ic_paint_s);
                }
                mEraserImage.setImageResource(R.mipmap.ic_eraser);
                mOpacityLayout.setVisibility(View.VISIBLE);
                mCheckColorLayout.setVisibility(View.VISIBLE);
                sendPaintMessage(mPaintSize, mOpacity, mPaintColor);
                break;
            case R.id.iv_eraser:
                mAdapter.setCanUndo(false);
                mIsPaint = false;
                mPaintImage.setImageResource(R.mipmap.ic_paint);
                Drawable eraserLeft = ContextCompat.getDrawable(mContext, R.mipmap.ic_eraser_s);
                if (eraserLeft != null) {
                    eraserLeft = CommonUtils.tintDrawable(eraserLeft, ContextCompat.getColor(mContext, R.color.titlebackground));
                    mEraserImage.setImageDrawable(eraserLeft);
                } else {
                    mEraserImage.setImageResource(R.mipmap.ic_eraser_s);
                }
                mOpacityLayout.setVisibility(View.GONE);
                mCheckColorLayout.setVisibility(View.GONE);
                sendEraserMessage(mPaintSize);
                break;
            case R.id.tv_undo:
                mAdapter.setCanUndo(true);
                sendUndoMessage();
                break;
        }
    }

    /**
     * A hidden title bar means the brush panel is open, since only the PAINT case hides it. Back
     * then closes the brush and posts scroll_enable true instead of leaving. Otherwise, leaving
     * goes through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (!mTitleLayout.isShown()) {
            mTitleLayout.setVisibility(View.VISIBLE);
            mBrushLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventStrings("scroll_enable", true));
        } else {
            CommonUtils.showExitDialog(this);
        }
    }

    /**
     * Cancelled results change nothing. The photo index is taken from mCurrentPos when the result
     * arrives, and the returned file path replaces that photo's path before the adapter row is
     * reset.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            int pos = mCurrentPos > 0 ? mCurrentPos - 1 : 0;

            if (requestCode == BLEnhanceParam.REQUEST_CODE) {
                //美化
                String saveEditorFilePath = data.getStringExtra(BLEnhanceParam.RESULT_PATH);
                Photo p = mAdapter.getItem(pos);
                p.setPath(saveEditorFilePath);
                mAdapter.setData(pos, p);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                //裁剪
                String path = UriToPathUtil.getRealFilePath(this, UCrop.getOutput(data));
                // The output Uri from UCrop is first turned into a file path, since the Photo
                // stores a path.
                Photo p = mAdapter.getItem(pos);
                p.setPath(path);
                mAdapter.setData(pos, p);
            }
        }
    }

    /**
     * Delivered on the main thread, and called directly when the poster is already on it, as this
     * activity's own scroll_enable posts are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventStrings event) {
        // scroll_enable true both unlocks paging and ends draw mode on the current photo, so
        // leaving the brush through any tool switch or a back press stops drawing. false only
        // locks paging.
        if (event.getEvent().equals("scroll_enable")) {
            // 画笔，可以滑动与不可以滑动
            if (event.isCanScroll()) {
                mCustomLayoutManager.setHorizontalScrollEnabled(true);
            } else {
                mCustomLayoutManager.setHorizontalScrollEnabled(false);
            }
            mPhotosRecyclerView.setLayoutManager(mCustomLayoutManager);
            if (event.isCanScroll()) {
                sendClosePaintMessage();
            }
        } else if (event.getEvent().equals("add_sticker")) {
            // A newly added sticker that carries image data is placed on the current photo, and on
            // all photos in batch mode. The saved row is then reloaded for that sticker's type;
            // with type 0 the reload is skipped and the current list is shown again.
            if (event.getSticker() != null) {
                // 添加贴纸、标签、水印
                Sticker s = event.getSticker();
                if (s.getPicData() != null && s.getPicData().length > 0) {
                    // 显示
                    sendStickerMessage(new PicEdit(ViewType.IMAGE, s.getPicData()));
                }
                // 更新保存的贴纸、标签、水印列表
                if (s.getStickerType() != 0) {
                    mSavedStickers = DataSupport.where("stickerType = ?", String.valueOf(s.getStickerType())).find(Sticker.class);
                }
                mAddedStickerAdapter.replaceData(mSavedStickers);
                mAddedStickerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds one entry per title from the parallel title and icon arrays; the result's order is
     * the order used to index mBottomTypes.
     */
    public List<BottomFuc> getBottoms() {
        List<BottomFuc> strings = new ArrayList<>();
        for (int i = 0; i < mTitle.length; i++) {
            strings.add(new BottomFuc(mTitle[i], mSelectDrawable[i], mUnSelectDrawable[i]));
        }
        return strings;
    }

    /**
     * Names, thumbnails and mFilterTypes share their order across the 11 entries. List position j
     * pairs filterName[j] with thumbnail j and code mFilterTypes[j], for example 怀旧 with filter_7
     * and code 7.
     */
    public List<Filter> getFilters() {
        String[] filterName = {"原图", "怀旧", "柔光", "浮雕", "晕影", "素描", "卡通", "变亮", "反色", "模糊", "黑白"};
        int[] filterTypes = {R.mipmap.filter_none, R.mipmap.filter_7, R.mipmap.filter_42, R.mipmap.filter_11, R.mipmap.filter_21, R.mipmap.filter_53, R.mipmap.filter_55, R.mipmap.filter_0, R.mipmap.filter_2, R.mipmap.filter_46, R.mipmap.filter_50};
        List<Filter> strings = new ArrayList<>();
        for (int j = 0; j < filterName.length; j++) {
            strings.add(new Filter(filterName[j], filterTypes[j], mFilterTypes[j]));
        }
        return strings;
    }


    /**
     * Runs on the worker thread. It turns paint and draw mode on for the current photo only,
     * whatever the batch mode, stores the brush values and refreshes that one row.
     */
    private void sendPaintMessage(int size, int opacity, int color) {
        mService.execute(() -> {
            int pos = mCurrentPos > 0 ? mCurrentPos - 1 : 0;

            Photo p = mPhotos.get(pos);
            p.setPaint(true);
            p.setPaintDrawMode(true);
            p.setPaintSize(size);
            p.setOpacity(opacity);
            p.setPaintColor(color);

            Message message = Message.obtain();
            message.arg1 = pos;
            message.what = MSG_REFRESH_ONE;
            mHandler.sendMessage(message);
        });
    }

    /**
     * The eraser is draw mode with paint off. Only the eraser size is written, so the photo's
     * paint color and opacity stay for when paint is chosen again.
     */
    private void sendEraserMessage(int size) {
        mService.execute(() -> {
            int pos = mCurrentPos > 0 ? mCurrentPos - 1 : 0;

            Photo p = mPhotos.get(pos);
            p.setPaint(false);
            p.setPaintDrawMode(true);
            p.setEraserSize(size);

            Message message = Message.obtain();
            message.arg1 = pos;
            message.what = MSG_REFRESH_ONE;
            mHandler.sendMessage(message);
        });
    }

    /**
     * Marks the current photo for undo and refreshes it; onPaintClick has already set the
     * adapter's undo flag to true.
     */
    private void sendUndoMessage() {
        mService.execute(() -> {
            int pos = mCurrentPos > 0 ? mCurrentPos - 1 : 0;

            Photo p = mPhotos.get(pos);
            p.setCanUndo(true);

            Message message = Message.obtain();
            message.arg1 = pos;
            message.what = MSG_REFRESH_ONE;
            mHandler.sendMessage(message);
        });
    }

    /**
     * 发送关闭画笔和橡皮擦消息
     */
    private void sendClosePaintMessage() {
        // Turns draw mode off for the current photo only and keeps its brush values; reopening the
        // brush panel resends them anyway.
        mService.execute(() -> {
            int pos = mCurrentPos > 0 ? mCurrentPos - 1 : 0;

            Photo p = mPhotos.get(pos);
            p.setPaintDrawMode(false);

            Message message = Message.obtain();
            message.arg1 = pos;
            message.what = MSG_REFRESH_ONE;
            mHandler.sendMessage(message);
        });
    }

    /**
     * 发送贴纸消息、文字、标签消息
     */
    private void sendStickerMessage(PicEdit p) {
        // Appends the edit to the current photo's list, creating the list when it is null, and
        // turns draw mode off. In batch mode the same PicEdit object is appended to every other
        // photo; the i != pos check keeps the current photo from getting it twice.
        mService.execute(() -> {
            int pos = mCurrentPos > 0 ? mCurrentPos - 1 : 0;

            Photo p1 = mPhotos.get(pos);
            if (p1.getPicEdits() != null) {
                p1.getPicEdits().add(p);
            } else {
                List<PicEdit> pp = new ArrayList<>();
                pp.add(p);
                p1.setPicEdits(pp);
            }
            p1.setPaintDrawMode(false);

            Message message = Message.obtain();

            if (mOperationType == OPERATION_BATCH) {
                // 批量处理
                for (int i = 0; i < mPhotos.size(); i++) {
                    if (i != pos) {
                        Photo p2 = mPhotos.get(i);
                        if (p2.getPicEdits() != null) {
                            p2.getPicEdits().add(p);
                        } else {
                            List<PicEdit> pp = new ArrayList<>();
                            pp.add(p);
                            p2.setPicEdits(pp);
                        }
                        p2.setPaintDrawMode(false);
                    }
                }
                message.arg1 = -1;
                message.what = MSG_REFRESH_ALL;
            } else {
                // 单个处理
                message.arg1 = pos;
                message.what = MSG_REFRESH_ONE;
            }
            mHandler.sendMessage(message);
        });
    }

    /**
     * Opens UCrop on the given file and writes the result to a fresh cache file. The frame starts
     * at the source image's aspect ratio, and free-style cropping then lets it be reshaped. The
     * status bar, toolbar and active controls use R.color.title, and the result comes back through
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private void gotoUCropActivity(String path) {

        // The crop output goes to a new file in the cache directory, named after the package and
        // the current time, so each crop keeps its own file.
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(path)),
                                    Uri.fromFile(new File(getCacheDir(), getPackageName() + "_" + System.currentTimeMillis())));
        uCrop.useSourceImageAspectRatio();
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.SCALE);
//        是否自由比例
        options.setFreeStyleCropEnabled(true);
//        状态栏背景色
        options.setStatusBarColor(this.getResources().getColor(R.color.title));
//        标题栏颜色
        options.setToolbarColor(this.getResources().getColor(R.color.title));
//        底部控件颜色
        options.setActiveWidgetColor(this.getResources().getColor(R.color.title));

        uCrop.withOptions(options);
        uCrop.start(this);
    }


    /**
     * Opens the beautify screen for the path; onActivityResult reads the new file from
     * BLEnhanceParam.RESULT_PATH under BLEnhanceParam.REQUEST_CODE.
     */
    private void onEditClick(String path) {
        BLEnhanceParam.startActivity(this, path, new BLEnhanceParam());
    }

}
