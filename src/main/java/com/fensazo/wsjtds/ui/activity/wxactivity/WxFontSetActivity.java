/*
 * Font-size preview screen: a FontResizeView slider chooses one of eight WxFontBean presets, and
 * the title and three sample chat rows are resized live. initView loads the saved preset, falling
 * back to font2, applies it with setSize, and then listens for slider changes. The current preset
 * is saved only in onBackPressed, which the back icon also calls.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.WxFontBean;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.WxFontUtils;
import com.fensazo.wsjtds.widget.FontResizeView;

public class WxFontSetActivity extends Base2Activity {
    private TextView titleText;
    private RoundedImageView headImg1, headImg2, headImg3;
    private TextView contentText1, contentText2, contentText3;
    private WxFontBean mWxFontBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_font_set;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.main_title, true);
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(v -> onBackPressed());

        titleText = findViewById(R.id.tv_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "WeChatSansStd_Medium.ttf");
        titleText.setTypeface(typeface);

        headImg1 = findViewById(R.id.iv_userhead);
        headImg2 = findViewById(R.id.iv_userhead_1);
        headImg3 = findViewById(R.id.iv_userhead_2);
        contentText1 = findViewById(R.id.tv_chatcontent);
        contentText2 = findViewById(R.id.tv_chatcontent_1);
        contentText3 = findViewById(R.id.tv_chatcontent_2);
        FontResizeView fontView = findViewById(R.id.font_resize_view);

        // A null result means nothing has been saved yet, so font2 is used, the preset the slider
        // maps to 15.
        if (WxFontUtils.getWxFont(this) == null) {
            mWxFontBean = WxFontUtils.font2();
        } else {
            mWxFontBean = WxFontUtils.getWxFont(this);
        }

        setSize(mWxFontBean);

        // The slider starts at the text size of the loaded preset.
        fontView.setFontSize(mWxFontBean.getTextSize());
        fontView.setOnFontChangeListener(fontSize -> {
            Log.e("哈哈", "当前的字体大小：" + fontSize);
            // Slider values map to presets in steps of 2, from 13 for font1 to 27 for font8; for
            // example, 19 gives font4. The comparison is exact, so any other value keeps the
            // previous preset, and setSize then applies it again.
            if (fontSize == 13.0){
                mWxFontBean = WxFontUtils.font1();
            }else if (fontSize == 15.0){
                mWxFontBean = WxFontUtils.font2();
            }else if (fontSize == 17.0){
                mWxFontBean = WxFontUtils.font3();
            }else if (fontSize == 19.0){
                mWxFontBean = WxFontUtils.font4();
            }else if (fontSize == 21.0){
                mWxFontBean = WxFontUtils.font5();
            }else if (fontSize == 23.0){
                mWxFontBean = WxFontUtils.font6();
            }else if (fontSize == 25.0){
                mWxFontBean = WxFontUtils.font7();
            }else if (fontSize == 27.0){
                mWxFontBean = WxFontUtils.font8();
            }

            setSize(mWxFontBean);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void savaData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A null bean falls back to font2, but only the local parameter is replaced, not the field.
     */
    private void setSize(WxFontBean mWxFontBean) {
        if (mWxFontBean == null) {
            mWxFontBean = WxFontUtils.font2();
        }
        // Avatars stay square: width and height are both headSize in dp converted to pixels. One
        // LayoutParams object is shared by all three images.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(DensityUtils.Dp2Px(this, mWxFontBean.getHeadSize()), DensityUtils.Dp2Px(this, mWxFontBean.getHeadSize()));
        headImg1.setLayoutParams(mLayoutParams);
        headImg2.setLayoutParams(mLayoutParams);
        headImg3.setLayoutParams(mLayoutParams);

        // setTextSize with one argument takes sp units.
        titleText.setTextSize(mWxFontBean.getTitleSize());
        contentText1.setTextSize(mWxFontBean.getTextSize());
        contentText2.setTextSize(mWxFontBean.getTextSize());
        contentText3.setTextSize(mWxFontBean.getTextSize());
    }

    @Override
    public void onBackPressed() {
        // Saving before super stores the choice as the screen closes; both the system back and the
        // back icon reach this point.
        WxFontUtils.saveWxFont(this, mWxFontBean);
        super.onBackPressed();
    }
}
