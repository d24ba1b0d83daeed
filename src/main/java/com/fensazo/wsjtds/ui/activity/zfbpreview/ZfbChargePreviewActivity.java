/*
 * Shows a balance screen with a coloured status bar and a title bar that has a back button and a
 * text action in place of the right icon. It fills one large amount field from the intent's CHARGE
 * extra, formatted through MoneyUtil.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.widget.AutoFitTextView;

/**
 * 余额页面
 */
public class ZfbChargePreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView mRightTv;
    @BindView(R.id.tv_zfb_charge)
    AutoFitTextView tvZfbCharge;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.zfb_title_bg_blue);
        ivBack.setOnClickListener((View v) -> this.finish());
        ivTitle.setText("余额");
        // The right slot shows text instead of an icon: the image is removed from layout and the
        // text view is made visible with its label.
        ivRight.setVisibility(View.GONE);
        mRightTv.setText("管理");
        mRightTv.setVisibility(View.VISIBLE);
        JumpVip();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_ye2;
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();


        // The amount is passed from the extra without parsing here; how an absent or non-numeric
        // value renders depends on MoneyUtil.fmtMicrometer.
        tvZfbCharge.setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.CHARGE)));

    }
}
