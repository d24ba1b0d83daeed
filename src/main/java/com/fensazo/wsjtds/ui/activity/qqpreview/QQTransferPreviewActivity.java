package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.DensityUtils;

/**
 * Shows a QQ-style transfer detail screen. TRANSFER_ISGET picks the receiver or sender layout, and
 * the amount comes from TRANSFER_CHARGE.
 */
public class QQTransferPreviewActivity extends BaseActivity {
    @BindView(R.id.ll_qq_title_back)
    LinearLayout llQqTitleBack;
    @BindView(R.id.tv_qqredtitle_title)
    TextView tvQqredtitleTitle;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.tv_transfercharger)
    TextView tvTransfercharger;
    @BindView(R.id.tv_charge_tip)
    TextView tvChargeTip;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView14)
    ImageView iv_bottom_ad;
    @BindView(R.id.bt_seecharge)
    TextView btSeecharge;
    @BindView(R.id.bt_cash_bankcard)
    TextView btCashBankcard;
    @BindView(R.id.chakanyue)
    TextView chakanyue;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initQQstatubar();
        initStatuBar(R.color.white, true);
        tvQqredtitleTitle.setText("转账详情");
        tvWxTitleRighttext.setText("转账记录");
        // The back row in the title bar closes this screen.
        llQqTitleBack.setOnClickListener(view -> finish());

        JumpVip();

    }

    /**
     * Applies the no-action-bar theme and makes the status bar translucent, so content can draw
     * beneath it.
     */
    private void initQQstatubar() {
        //获得状态栏高度
        setTheme(R.style.AppTheme_NoActionBar);
        // getIdentifier returns 0 if the dimen does not exist, and the height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0)
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        StatusBarCompat.setTranslucent(getWindow(), true);
    }


    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // The default is false, so a missing extra takes the sender branch, which also reads
        // TRANSFER_NAME.
        boolean isGet = intent.getBooleanExtra(FunctionCons.TRANSFER_ISGET, false);
        if (isGet) {
            iv_bottom_ad.setVisibility(View.VISIBLE);
            btSeecharge.setVisibility(View.GONE);
            btCashBankcard.setVisibility(View.GONE);
            chakanyue.setVisibility(View.VISIBLE);
            btSeecharge.setVisibility(View.VISIBLE);
            tvChargeTip.setText("已转入你的余额");
        } else {
            // Only the sender layout pushes the top image down by 107dp.
            setImgMargin();
            iv_bottom_ad.setVisibility(View.GONE);
            chakanyue.setVisibility(View.GONE);
            btSeecharge.setVisibility(View.GONE);
            String name = intent.getStringExtra(FunctionCons.TRANSFER_NAME);
            // A missing TRANSFER_NAME extra makes this read "已转入 null 的余额".
            tvChargeTip.setText("已转入 " + name + " 的余额");
        }
        String charge = intent.getStringExtra(FunctionCons.TRANSFER_CHARGE);
        tvTransfercharger.setText(charge);
        // createFromAsset throws a RuntimeException if this font file is missing from assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
        tvTransfercharger.setTypeface(typeface);
    }

    private void setImgMargin() {
        // The cast only holds while imageView's parent in the layout is a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // setMargins replaces all four margins, so left, right and bottom become 0 here.
        lp.setMargins(0, DensityUtils.Dp2Px(mContext, 107), 0, 0);
        imageView.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqtransfer_preview;
    }
}
