package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;

/**
 * Completed withdrawal detail screen. Unlike the pending screen, it shows the time string in full.
 */
public class QQMakeCashHasgetPreviewActivity extends BaseActivity {
    @BindView(R.id.ll_qq_title_back)
    LinearLayout llQqTitleBack;
    @BindView(R.id.tv_qqredtitle_title)
    TextView tvQqredtitleTitle;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.inclued_qq_title)
    ConstraintLayout incluedQqTitle;
    @BindView(R.id.ll_titlemargin)
    LinearLayout llTitlemargin;
    @BindView(R.id.tv_charge1)
    TextView tvCharge1;
    @BindView(R.id.tv_charge2)
    TextView tvCharge2;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dealnum)
    TextView tvDealnum;


    @Override
    protected void initView() {
        // Binding must precede initQQstatubar, which uses incluedQqTitle and llTitlemargin.
        ButterKnife.bind(this);
        initQQstatubar();
        tvQqredtitleTitle.setText("交易详情");
        // The right-hand title text is emptied for this screen.
        tvWxTitleRighttext.setText("");
        JumpVip();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String charge = intent.getStringExtra(FunctionCons.MAKECASH_CHARGE) + "元";
        tvCharge1.setText(charge);
        tvCharge2.setText(charge);
        tvBankcardinfo.setText(intent.getStringExtra(FunctionCons.MAKECASH_CARDINFO));
        String makeCashTime=intent.getStringExtra(FunctionCons.MAKECASH_TIME);
        // Shown as passed, with the year kept.
        tvTime.setText(makeCashTime);
        String dealDueNum=MoneyUtil.getQQDealNum(makeCashTime);
        tvDealnum.setText(dealDueNum);
        checkVipNeed();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqmake_cash_hasget_preview;
    }

    private void initQQstatubar() {
        setTheme(R.style.AppTheme_NoActionBar);
        incluedQqTitle.setBackgroundResource(R.drawable.shape_qq_transfer_title_bg);
        llTitlemargin.setBackgroundResource(R.drawable.shape_qq_transfer_title_bg);
        int statusBarHeight1 = -1;
// 获取status_bar_height资源的
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
//根据资源ID获取响应的尺寸值
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }
        // Top padding equal to the status bar height keeps the title below the translucent status
        // bar. The padded strip carries the same background as the title.
        llTitlemargin.setPadding(0, statusBarHeight1, 0, 0);
        StatusBarCompat.setTranslucent(this.getWindow(), true);
    }
}
