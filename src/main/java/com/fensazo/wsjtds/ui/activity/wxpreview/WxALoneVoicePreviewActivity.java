package com.fensazo.wsjtds.ui.activity.wxpreview;

import com.fensazo.wsjtds.constant.FunctionCons;

/**
 * Preview of a one-to-one voice call in progress: the waiting screen's layout with the call time
 * (extra FunctionCons.TIME) in place of the waiting line, and 挂断 for 取消.
 */
public class WxALoneVoicePreviewActivity extends WxAloneVoiceWaitingPreviewActivity {

    @Override
    protected void initData() {
        // The waiting screen is filled first, then its call-state line and button text are
        // overwritten.
        super.initData();
        tv_call_state.setText(getIntent().getStringExtra(FunctionCons.TIME));
        tv_hangup.setText("挂断");
    }
}
