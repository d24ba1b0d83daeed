/*
 * Builds a wallet balance preview: initView binds the back arrow and amount views, colours the
 * status bar with the wallet colour, makes the arrow close the screen and calls JumpVip; initData
 * calls checkVipNeed and shows the CHARGE extra with a yuan sign.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

public class WxWellatActivity extends BaseActivity {
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.color_wallet,true);
        ivWxTitileLeft.setOnClickListener(v -> {
            finish();
        });
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // The extra is appended as given, e.g. "100" shows "¥100"; an absent extra shows "¥null".
        tvCharge.setText("¥"+getIntent().getStringExtra(FunctionCons.CHARGE));
    }



    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_wellat2;
    }
}
