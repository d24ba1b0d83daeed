/*
 * Builds a payment-success preview screen from Intent extras. initView binds the views, colours
 * the status bar white, makes the bottom button close the screen and calls JumpVip. initData calls
 * checkVipNeed, shows the amount in a bundled font, then uses the PAY_TYPE extra to pick one of
 * three layouts (0, 1 or 2) by showing or hiding the payee line, the payer info row and the bottom
 * account row. Type 1 also looks up a ShopUserBean by the PAY_PERSONID extra through ShopUserModel
 * and loads its image with Glide.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.util.DensityUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;

public class WxPaySuccessPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_waitwho)
    TextView tvWaitwho;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_getinfo_icon)
    ImageView ivGetinfoIcon;
    @BindView(R.id.tv_getinfo_name)
    TextView tvGetinfoName;
    @BindView(R.id.ll_getpayinfo)
    LinearLayout llGetpayinfo;
    @BindView(R.id.tv_botom_gonghzonghaoname)
    TextView tvBotomGonghzonghaoname;
    @BindView(R.id.ll_botom_gongzhonghao)
    LinearLayout llBotomGongzhonghao;
    @BindView(R.id.tv_button)
    TextView tv_button;


    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        // Every @BindView field is null until this bind runs, so it must come before any view
        // access below.
        ButterKnife.bind(this);
        initStatuBar(R.color.colorWhite,true);
        tv_button.setOnClickListener(v -> {
            finish();
        });
        JumpVip();
    }

    @Override
    protected void initStatuBar(int color,boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(color),true);
        }
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // The amount extra is appended as given, e.g. "88.00" shows "¥88.00"; an absent extra
        // yields null and so the text "¥null".
        tvCharge.setText("¥"+intent.getStringExtra(FunctionCons.PAY_CHARGE));
        // createFromAsset reads the font from the app's assets on every call and throws if the
        // asset is missing.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "WeChatSansSS-Medium.ttf");
        tvCharge.setTypeface(typeFace);
        // A missing PAY_TYPE defaults to 0, the plain layout; any value other than 0, 1 or 2
        // reaches default and leaves the inflated layout unchanged.
        int payType = intent.getIntExtra(FunctionCons.PAY_TYPE, 0);
        switch (payType) {
            case 0:
                tvWaitwho.setText(intent.getStringExtra(FunctionCons.PAY_NAME));
                tv_button.setText("完成");
                llGetpayinfo.setVisibility(View.GONE);
                // The bottom row is only made visible when this extra is non-empty; otherwise it
                // keeps the visibility the layout gives it.
                if (Utils.isNotEmpty(intent.getStringExtra(FunctionCons.PAY_GONGZHOGNHAO))) {
                    llBotomGongzhonghao.setVisibility(View.VISIBLE);
                    tvBotomGonghzonghaoname.setText(intent.getStringExtra(FunctionCons.PAY_GONGZHOGNHAO));
                }
                break;
            case 2:
                ivPayIcon.setImageResource(R.mipmap.icon_xiao_zhuanzhang);
                // For a PAY_NAME of "Amy" this builds "待Amy确认收钱".
                String str = "待" + intent.getStringExtra(FunctionCons.PAY_NAME) + "确认收钱";
                tvWaitwho.setText(str);
                tv_button.setText("完成");
                llBotomGongzhonghao.setVisibility(View.GONE);
                llGetpayinfo.setVisibility(View.GONE);
                break;
            case 1:
                tvWaitwho.setVisibility(View.GONE);
                llGetpayinfo.setVisibility(View.VISIBLE);
                // A missing PAY_PERSONID becomes -1; when the lookup returns null the whole block
                // below is skipped, so the icon, name, button text and bottom row stay as laid
                // out.
                ShopUserBean shopUserBean = ShopUserModel.getInstanse(mContext).getUserById(intent.getLongExtra(FunctionCons.PAY_PERSONID, -1));
                if (shopUserBean!=null){
                    // the image is either a resource id or a path/url
                    try {
                        RequestOptions requestOptions = new RequestOptions()
                                .transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                        Glide.with(mContext)
                                .load(Integer.valueOf(shopUserBean.getImage()))
                                .apply(requestOptions)
                                .into(ivGetinfoIcon);
                    }catch (Exception e){
                        RequestOptions requestOptions = new RequestOptions()
                                .transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                        Glide.with(mContext)
                                .load(shopUserBean.getImage())
                                .apply(requestOptions)
                                .into(ivGetinfoIcon);
                    }

                    // A missing PAY_NAME makes this constructor throw NullPointerException.
                    // replace(0, 1, "*") masks only the first character: a user named "Shop" with
                    // PAY_NAME "Amy" shows "Shop(*my)", and an empty name becomes "*".
                    StringBuilder builder = new StringBuilder(intent.getStringExtra(FunctionCons.PAY_NAME));
                    builder.replace(0, 1, "*");
                    String infoName = shopUserBean.getName() + "(" + builder.toString() + ")";
                    tvGetinfoName.setText(infoName);
                    tv_button.setText("完成");
                    llBotomGongzhonghao.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        // Layout resource this screen's views are bound from.
        return R.layout.activity_wx_pay_success_preview;
    }


}
