package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;

/**
 * Preview of a one-to-one voice call that the other side has not answered yet: their avatar and
 * name, a waiting line and the call buttons. Extras: "person_id", "fun_id".
 */
public class WxAloneVoiceWaitingPreviewActivity extends BaseActivity {

    protected TextView tv_call_state;
    protected TextView tv_hangup;
    private ImageView iv_usericon;
    private TextView tv_username;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_voice_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.wx_shipingstatubair);
        iv_usericon = findViewById(R.id.iv_usericon);
        tv_username = findViewById(R.id.tv_username);
        tv_call_state = findViewById(R.id.tv_call_state);
        tv_hangup = findViewById(R.id.tv_hangup);
        // Runs after the views are found, so these fields are set before the activity's own VIP
        // handling.
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // person_id is read as a long, with -1 when absent. A user must be stored under that id,
        // because the result is used without a check.
        ShopUserBean user = ShopUserModel.getInstanse(mContext).getUserById(getIntent().getLongExtra("person_id", -1L));
        // The avatar goes through trySetImage and the name is set directly.
        trySetImage(iv_usericon, user.getImage());
        tv_username.setText(user.getName());
    }
}
