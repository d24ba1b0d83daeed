/*
 * Shows a change balance page. initView sets a white status bar, wires the title's back arrow to
 * finish and calls JumpVip; initData then calls checkVipNeed and writes the CHARGE extra after a
 * "¥" sign.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

/**
 * 我的零钱: the change page that shows the CHARGE extra with a "¥" prefix.
 */
public class WxChangePreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.colorWhite, true);
        findViewById(R.id.iv_wx_titile_left).setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        TextView tvCharge = findViewById(R.id.tv_charge);
        // A missing CHARGE extra reads as null, and string concatenation turns that into the text
        // "¥null".
        tvCharge.setText("¥" + getIntent().getStringExtra(FunctionCons.CHARGE));
    }
}
