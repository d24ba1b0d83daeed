/*
 * Builds a watermark editor from the PicInfos and image paths passed in the intent, laying the
 * image and its text items out at 1.5 times their stored size. For water type 0 the views go
 * straight into the marker layout. For other types they go into an invisible temporary layout, and
 * for type 1 that layout is captured, shrunk to 0.4 and tiled 3x3 into a bitmap shown in the
 * marker layout. Font-size changes rebuild everything through initData1, while the text dialogs,
 * colour picker and contact icon picker edit the live views; for non-zero types most edits
 * re-render the tiled bitmap. Done captures the marker layout into a saved Sticker, announces it
 * on EventBus and closes.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.ScreenInfoUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;
import com.fensazo.wsjtds.picedit.marker.models.PicInfos;
import com.fensazo.wsjtds.picedit.marker.models.Sticker;
import com.fensazo.wsjtds.picedit.marker.models.TextInfo;
import com.fensazo.wsjtds.picedit.marker.widget.ColorPickerDialog;
import com.fensazo.wsjtds.picedit.marker.widget.DrawableLeftCenterTextView;
import com.fensazo.wsjtds.picedit.marker.widget.PicImgView;
import com.fensazo.wsjtds.widget.FontResizeView;

import org.greenrobot.eventbus.EventBus;

public class WaterEditActivity extends BaseActivity {



    @BindView(R.id.iv_contact)
    ImageView mContactImage;
    @BindView(R.id.rl_contact)
    RelativeLayout mContactLayout;
    @BindView(R.id.tv_contact)
    TextView mContactText;
    @BindView(R.id.tv_done)
    TextView mDoneText;
    @BindView(R.id.rl_marker)
    RelativeLayout mMarkLayout;
    @BindView(R.id.tv_title)
    TextView mTitle;




    @BindView(R.id.font_resize_view)
    FontResizeView fontResizeView;

    @BindView(R.id.rl_temp)
    RelativeLayout mTempLayout;
    @BindView(R.id.tv_text)
    TextView mText;


    /**
     * Read from the intent in initView and dereferenced there without a check, so the extra must
     * be present; it supplies the sizes, water type and text items for every rebuild.
     */
    private PicInfos mPicInfo;
    /**
     * The latest view added for a text item whose type is not 1; target of contact text edits, the
     * contact icon and colour changes.
     */
    private TextView mTelTextView;
    /**
     * Loaded into the preview image and stored as the sticker's original URL.
     */
    private String mOriPath;
    /**
     * Stored as the sticker's image URL.
     */
    private String mThumPath;
    //因为放大了1.5倍后，所有的像素都需要乘以1.5倍
    private float mScale = 1.5f;
    /**
     * Reassigned for each text item in addTextToParent, so it only ever holds the view created
     * last.
     */
    private DrawableLeftCenterTextView textView;
    /**
     * Index 0 to 3 of the chosen contact icon, reapplied on each rebuild so the icon survives a
     * font-size change.
     */
    private int mContactType = 0;
    /**
     * Tint for the contact icon; overwritten by each added text's colour and by the colour picker.
     */
    private int mCurrentColor;
    private boolean mIsChange = false;
    /**
     * Tiled preview view, created only by the delayed post in initData1 for water type 1.
     */
    private PicImgView mPicImgView;
    /**
     * The latest view added for a text item of type 1.
     */
    private TextView mNameTextView;
    /**
     * Current title text; seeded from the intent, replaced by the edit dialog, and applied to
     * every type-1 view on rebuild, so edits outlive font-size changes.
     */
    private String text;
    /**
     * Current contact text, kept the same way as text for all non-type-1 items.
     */
    private String text1;
    private int size = 16;

    @Override
    protected void initView() {


        mTitle.setText("水印编辑");
        mDoneText.setVisibility(View.VISIBLE);
        mDoneText.setText("生成");

        mOriPath = getIntent().getStringExtra("oriPath");
        mThumPath = getIntent().getStringExtra("thumPath");
        mPicInfo = (PicInfos) getIntent().getSerializableExtra("picInfo");

        // Where several items share a type, the last one in the list wins; with no items both
        // strings stay null.
        if (mPicInfo.getTextInfos() != null && mPicInfo.getTextInfos().size() > 0) {
            for (int i = 0; i < mPicInfo.getTextInfos().size(); i++) {
                TextInfo textInfo = (TextInfo) mPicInfo.getTextInfos().get(i);
                Log.e("nimasule","" + textInfo);
                if (textInfo.getTextType() == 1){
                    text = textInfo.getText();
                } else {
                    text1 = textInfo.getText();
                }
            }
        }
        // Builds at 16, matching the initial value given to the font control in initData.
        initData1(16);
    }

    /**
     * Rebuilds the whole preview on every call, discarding earlier views; the image box is the
     * original size times mScale, e.g. 400 by 300 becomes 600 by 450.
     */
    private void initData1(int size) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (mPicInfo.getOrgWidth() * mScale), (int) (mPicInfo.getOrgHeight() * mScale));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        PicImgView picImgView = new PicImgView(this);
        picImgView.setAdjustViewBounds(true);
        GlideEngine.getInstance().loadPhoto(this, mOriPath, picImgView);
        //根据水印类型看看是添加到那个视图上面，如果添加在标签就能操作，添加在其他视图就是不能操作
        if(mPicInfo.getWaterType() == 0) {
            // Clearing first keeps repeated font changes from stacking copies; the text views
            // added below sit on top of the image.
            mMarkLayout.removeAllViews();
            mMarkLayout.addView(picImgView, layoutParams);
        } else {
            mMarkLayout.removeAllViews();
            mTempLayout.removeAllViews();
            mTempLayout.addView(picImgView, layoutParams);
            // INVISIBLE, unlike GONE, keeps the temporary layout measured and laid out, so it
            // still has a size when captured.
            mTempLayout.setVisibility(View.INVISIBLE);
        }

        // The rebuilt preview is snapshotted by the delayed post below, so the old one is not
        // refreshed while the texts are re-added.
        mIsChange = false;
        //获取文字信息
        if (mPicInfo.getTextInfos() != null && mPicInfo.getTextInfos().size() > 0) {
            // Items are added in list order, so later text views draw over earlier ones.
            for (int i = 0; i < mPicInfo.getTextInfos().size(); i++) {
                TextInfo textInfo = (TextInfo) mPicInfo.getTextInfos().get(i);
                addTextToParent(textInfo , size);
            }
        }

        if(mPicInfo.getWaterType() == 1) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // Deferred by 500 ms on a Handler of the calling thread's looper, so the capture runs
            // after the views added above have been laid out; each rebuild posts its own capture,
            // which replaces the marker layout's contents.
            new Handler().postDelayed(()->{
                mPicImgView = new PicImgView(this);
                mPicImgView.setImageBitmap(getFullPng());
                mMarkLayout.removeAllViews();
                mMarkLayout.addView(mPicImgView, layoutParams1);
            } , 500);
        }

    }

    @Override
    protected void initData() {
        fontResizeView.setFontSize(16);
        fontResizeView.setOnFontChangeListener(new FontResizeView.OnFontChangeListener() {
            @Override
            public void onFontChangeListener(float fontSize) {
                Log.e("哈哈", "当前的字体大小：" + fontSize);
                if (fontSize == 10) {
                    size = 10;
                    initData1(10);
                } else if (fontSize == 12) {
                    size = 12;
                    initData1(12);
                } else if (fontSize == 14) {
                    size = 14;
                    initData1(14);
                } else if (fontSize == 16) {
                    size = 16;
                    initData1(16);
                } else if (fontSize == 18) {
                    size = 18;
                    initData1(18);
                } else if (fontSize == 20) {
                    size = 20;
                    initData1(20);
                } else if (fontSize == 22) {
                    size = 22;
                    initData1(22);
                } else if (fontSize == 24) {
                    size = 24;
                    initData1(24);
                } else if (fontSize == 26) {
                    size = 26;
                    initData1(26);
                } else if (fontSize == 28) {
                    size = 28;
                    initData1(28);
                }
            }
        });
    }

    class Point {
        public int index = 0;
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    //把临时布局缩小后按3x3平铺成一张水印图
    private Bitmap getFullPng() {

        // Each point is the centre of one tile; rows are i and columns j.
        Point[][] points = new Point[3][3];
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int width = ScreenInfoUtils.getScreenWidth(this);
        int halfWidth = width / 2;

        int witdLong = CommonUtils.dip2px(this, 250);
        // Shifts every row by half the height difference so the square grid is centred vertically.
        // Example: a 1080 px screen and 250 dp at density 3 give 750 px, halfDis -165, column x
        // values 270, 540 and 810, and row y values 105, 375 and 645.
        int halfDis = (witdLong - width) / 2;
        points[0][0] = new Point(halfWidth / 2, halfWidth / 2 + halfDis );
        points[0][1] = new Point(halfWidth, halfWidth / 2 + halfDis );
        points[0][2] = new Point(width - halfWidth / 2, halfWidth / 2 + halfDis );
        points[1][0] = new Point(halfWidth / 2, halfWidth + halfDis );
        points[1][1] = new Point(halfWidth, halfWidth + halfDis);
        points[1][2] = new Point(width - halfWidth / 2, halfWidth + halfDis);
        points[2][0] = new Point(halfWidth / 2, width - halfWidth / 2 + halfDis);
        points[2][1] = new Point(halfWidth, width - halfWidth / 2 + halfDis);
        points[2][2] = new Point(width - halfWidth / 2, width - halfWidth / 2 + halfDis);
        Bitmap srcBmp = BitmapUtils.createBitmapFromView(mTempLayout);
        Matrix matrix = new Matrix();
        matrix.postScale(0.4f, 0.4f);
        // The 0.4 scale matrix makes a new, smaller copy, so the full-size capture can be recycled
        // afterwards.
        Bitmap padBmp = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), matrix, true);

        // Output is the full screen width by 250 dp high.
        Bitmap outputBmp = Bitmap.createBitmap(width, witdLong, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBmp);

        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                Point point = points[i][j];
                paint.setColor(Color.GREEN);
                // Each tile's left edge is half its width left of the point, and its top is
                // shifted up by that same half width.
                canvas.drawBitmap(padBmp, point.x - padBmp.getWidth() / 2, point.y - padBmp.getWidth() / 2, paint);
            }
        }
        BitmapUtils.recycle(srcBmp);

        return outputBmp;

    }


    //添加文本到父布局
    private void addTextToParent(TextInfo textInfo, int size) {
        // Builds one view for a text item, scales it by mScale and positions it from the item's
        // centre coordinates.
        textView = new DrawableLeftCenterTextView(this);

        // Align 0 centres the text, 1 puts it at the start, and any other value puts it at the
        // end.
        if (textInfo.getAlign() == 0) {
            textView.setGravity(Gravity.CENTER);
        } else if (textInfo.getAlign() == 1) {
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        }
        // The stored colour has no leading '#', e.g. "FF0000" becomes "#FF0000"; parseColor throws
        // on a malformed value.
        textView.setTextColor(Color.parseColor("#" + textInfo.getTextColor()));
        //画前是需要设置大小的，这里说的是没有放大时候的字体大小
        textView.setTextSize(CommonUtils.px2SP(WaterEditActivity.this, (int) (size * mScale)));

        // The text comes from the activity fields rather than the item, so dialog edits survive a
        // rebuild.
        if (textInfo.getTextType() == 1){
            textView.setText(text);
        } else {
            textView.setText(text1);
        }

        // Width is the item width times 1.5; height is the scaled font size plus 5 dp, e.g. 24 px
        // plus 5 dp at size 16.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (textInfo.getWidth() * mScale), (int) (size * mScale) + CommonUtils.dip2px(WaterEditActivity.this, 5));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        //根据水印类型看看是添加到那个视图上面，如果添加在标签就能操作，添加在其他视图就是不能操作
        if(mPicInfo.getWaterType() == 0) {
            mMarkLayout.addView(textView, layoutParams);
        } else {
            mTempLayout.addView(textView, layoutParams);
        }
        // MarginX and marginY are treated as the item's centre and turned into a top-left offset
        // before scaling, e.g. marginX 100 and width 80 give (100 - 40) * 1.5 = 90.
        float x = (textInfo.getMarginX() - textInfo.getWidth() / 2f) * mScale;
        float y = (textInfo.getMarginY() - textInfo.getHeight() / 2f) * mScale;

        textView.setTranslationX(x);
        textView.setTranslationY(y);

        mCurrentColor = Color.parseColor("#" + textInfo.getTextColor());
        if (textInfo.getTextType() == 1){
            mNameTextView = textView;
        } else {
            mTelTextView = textView;
        }

        // Only type 2 gets an icon; setDrawableLeft applies it to mTelTextView, which was just set
        // to this view.
        if (textInfo.getTextType() == 2) {
            setDrawableLeft(mContactType);
        }

    }

    /**
     * Shows the large icon for the chosen type in the picker button, puts the matching tinted icon
     * on the contact text and closes the picker panel.
     */
    private void setContactDrawable(int type) {
        switch (type) {
            case 0:
                mContactImage.setImageResource(R.mipmap.weixin);
                break;
            case 1:
                mContactImage.setImageResource(R.mipmap.qq);
                break;
            case 2:
                mContactImage.setImageResource(R.mipmap.contact_tel_big);
                break;
            case 3:
                mContactImage.setImageResource(R.mipmap.contact_wb_big);
                break;
        }
        setDrawableLeft(type);
        mContactLayout.setVisibility(View.GONE);
    }

    private void setDrawableLeft(int type) {
        // Recorded before any check, so a later rebuild reapplies this type even if no contact
        // view exists yet.
        mContactType = type;
        Drawable leftDrawable = null;
        switch (type) {
            case 0:
                // mutate gives this drawable its own state, so the colour filter below does not
                // tint other users of the same resource.
                leftDrawable = getResources().getDrawable(R.mipmap.contact_wx).mutate();
                break;
            case 1:
                leftDrawable = getResources().getDrawable(R.mipmap.contact_qq).mutate();
                break;
            case 2:
                leftDrawable = getResources().getDrawable(R.mipmap.contact_tel).mutate();
                break;
            case 3:
                leftDrawable = getResources().getDrawable(R.mipmap.contact_wb).mutate();
                break;
        }
        if (leftDrawable != null) {
            if (mTelTextView != null) {
                //先去改变颜色，然后设置进去
                leftDrawable.setColorFilter(mCurrentColor, PorterDuff.Mode.SRC_IN);
                mTelTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                mTelTextView.setCompoundDrawablePadding(8);
                mTelTextView.setGravity(Gravity.CENTER_VERTICAL);
                mTelTextView.setIncludeFontPadding(false);

                //根据水印类型看看是添加到那个视图上面，如果添加在标签就能操作，添加在其他视图就是不能操作
                if(mPicInfo.getWaterType() == 0) {
                    // Re-lays out the view so the added drawable and padding take effect.
                    mMarkLayout.updateViewLayout(mTelTextView, mTelTextView.getLayoutParams());
                } else {
                    mTempLayout.updateViewLayout(mTelTextView, mTelTextView.getLayoutParams());
                    // mIsChange is only set by a colour change and cleared on each rebuild, so
                    // calls from addTextToParent never touch mPicImgView, which does not exist
                    // before the delayed post in initData1.
                    if(mIsChange){
                        mPicImgView.setImageBitmap(getFullPng());
                        mMarkLayout.updateViewLayout(mPicImgView, mPicImgView.getLayoutParams());
                    }
                }

            }
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_water_edit;
    }


    @OnClick({R.id.tv_text, R.id.iv_back, R.id.iv_contact, R.id.iv_wx, R.id.iv_qq, R.id.iv_tel, R.id.iv_wb, R.id.tv_contact, R.id.tv_color, R.id.rl_contact, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_text:

                showEditDialog(1);
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_contact:
                // Toggles the contact icon picker panel.
                if (mContactLayout.isShown()) {
                    mContactLayout.setVisibility(View.GONE);
                } else {
                    mContactLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_wx:
                setContactDrawable(0);
                break;
            case R.id.iv_qq:
                setContactDrawable(1);
                break;
            case R.id.iv_tel:
                setContactDrawable(2);
                break;
            case R.id.iv_wb:
                setContactDrawable(3);
                break;
            case R.id.rl_contact:
                mContactLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_contact:
                showEditDialog(2);
                break;
            case R.id.tv_color:
                //颜色选取器
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(WaterEditActivity.this, new ColorPickerDialog.IColor() {
                    @Override
                    public void onColorChange(int color) {
                        // Both text views are recoloured; the tiled preview is refreshed only
                        // through setDrawableLeft, where mIsChange is read.
                        mCurrentColor = color;
                        //设置名称颜色
                        if (mNameTextView != null) {
                            mNameTextView.setTextColor(mCurrentColor);
                        }
                        //设置电话颜色
                        if (mTelTextView != null) {
                            mTelTextView.setTextColor(mCurrentColor);
                            // Stays true until the next rebuild, so later icon picks also
                            // re-render the tiled preview.
                            mIsChange = true;
                            setDrawableLeft(mContactType);
                        }

                    }
                });
                colorPickerDialog.show();
                break;
            case R.id.tv_done:
                showProgress(true, "生成中...");
                //需要保存图片之前，需要用Bitmap保存
                Bitmap bitmap = BitmapUtils.createBitmapFromView(mMarkLayout);
                Sticker sticker = new Sticker();
                sticker.setIsvip(0);
                sticker.setStickerType(Sticker.STICKER_WATER_MARKER);
                sticker.setImageUrl(mThumPath);
                sticker.setOrigiUrl(mOriPath);
                // A null capture or a failed save leaves the activity open; the progress indicator
                // is hidden either way.
                if (bitmap != null) {
                    sticker.setPicData(BitmapUtils.bmpToByte(bitmap));
                    boolean mIsSuccess = sticker.save();
                    if (mIsSuccess) {
                        // The event carries the saved sticker under the key "add_sticker".
                        EventBus.getDefault().post(new EventStrings("add_sticker", sticker));
                        finish();
                    }
                }
                showProgress(false, null);
                break;
        }
    }

    /**
     * Text type 1 edits the title; any other value edits the contact text. The input is prefilled
     * with the view's current text.
     */
    private void showEditDialog(int textType) {
        //弹出文字编辑对话框
        int[] ids = {R.id.et_code , R.id.tv_create};
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_create_code, ids,true);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            switch (view.getId()){
                case R.id.tv_create:
                    //点击确定的时候，把输入的文字设置到对应的TextView上
                    if (textType == 1) {

                        // Stored before the view check, so the next rebuild uses it even when no
                        // title view exists.
                        text = centerDialog.getEditText(R.id.et_code);
                        if (mNameTextView != null) {
                            mNameTextView.setText(text);
                            //根据水印类型看看是添加到那个视图上面，如果添加在标签就能操作，添加在其他视图就是不能操作
                            if(mPicInfo.getWaterType() == 0) {
                                mMarkLayout.updateViewLayout(mNameTextView, mNameTextView.getLayoutParams());
                            }else{
                                mTempLayout.updateViewLayout(mNameTextView, mNameTextView.getLayoutParams());
                                // For non-zero water types the temporary layout is re-captured so
                                // the tiled preview shows the new text.
                                mPicImgView.setImageBitmap(getFullPng());
                                mMarkLayout.updateViewLayout(mPicImgView, mPicImgView.getLayoutParams());
                            }

                        }


                    } else {

                        text1 = centerDialog.getEditText(R.id.et_code);
                        if (mTelTextView != null) {
                            mTelTextView.setText(text1);
                            // Also mirrors the contact text into the toolbar label.
                            mContactText.setText(text1);
                            //根据水印类型看看是添加到那个视图上面，如果添加在标签就能操作，添加在其他视图就是不能操作
                            if(mPicInfo.getWaterType() == 0) {
                                mMarkLayout.updateViewLayout(mTelTextView, mTelTextView.getLayoutParams());
                            }else{
                                mTempLayout.updateViewLayout(mTelTextView, mTelTextView.getLayoutParams());
                                mPicImgView.setImageBitmap(getFullPng());
                                mMarkLayout.updateViewLayout(mPicImgView, mPicImgView.getLayoutParams());
                            }

                        }

                    }
                    break;
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.tv_create , "确定");
        if (textType == 1) {
            centerDialog.setEditHint(R.id.et_code , "请输入标题");
            if (mNameTextView != null) {
                centerDialog.setEditText(R.id.et_code, mNameTextView.getText().toString());
            }
        } else {
            centerDialog.setEditHint(R.id.et_code , "请输入联系方式");
            if (mTelTextView != null) {
                centerDialog.setEditText(R.id.et_code ,mTelTextView.getText().toString());
            }
        }
        centerDialog.setCanOutTouch(true);
    }

}
