/*
 * Shows a preview of a completed cash withdrawal from values passed in the launching intent:
 * expected arrival time, amount, card details and whether a small fee applies. The fee row is
 * shown unless the flag extra is false, and its amount is derived from the amount extra.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;

public class WxMakeCashPreviewActivity extends BaseActivity {


    @BindView(R.id.tv_maybetime)
    TextView tvMaybetime;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_cardinfo)
    TextView tvCardinfo;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_little_charge)
    RelativeLayout rlLittleCharge;
    @BindView(R.id.tv_little_charge)
    TextView tvLittleCharge;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_make_cash_preview;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatuBar(R.color.colorWhite);
        tvFinish.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent it = getIntent();
        String time = "预计" + it.getStringExtra(FunctionCons.MAKECASH_TIME) + "到账";
        tvMaybetime.setText(time);
        String charge = "¥" + it.getStringExtra(FunctionCons.MAKECASH_CHARGE);
        tvCharge.setText(charge);
        tvCardinfo.setText(it.getStringExtra(FunctionCons.MAKECASH_CARDINFO));
        //是否需要小手续费
        if (it.getBooleanExtra(FunctionCons.MAKECASH_ISNEEDCHARGE, true)) {
            rlLittleCharge.setVisibility(View.VISIBLE);
            // The fee is 0.1 × 0.01, or 0.1 percent, of the amount: 500 gives 0.5, and 50 gives
            // 0.05, which the next line raises to the 0.1 minimum. A missing or non-numeric amount
            // extra makes Float.valueOf throw.
            float fee = (float) (Float.valueOf(it.getStringExtra(FunctionCons.MAKECASH_CHARGE)) * 0.1 * 0.01);
            String charge2 = "¥" + MoneyUtil.getCharge(String.valueOf(fee < 0.1 ? 0.1f : fee));
            tvLittleCharge.setText(charge2);
        } else {
            rlLittleCharge.setVisibility(View.GONE);
        }


    }

    /**
     * Sets the status bar colour only on API level 19 and above; on older versions the bar is left
     * as it is.
     */
    protected void setStatuBar(int color) {
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(color), true);
        }
    }
}
