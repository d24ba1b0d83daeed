package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;

/**
 * Preview of a video call waiting for the other side: the own camera picture (extra
 * FunctionCons.SCREEN_MY, may be absent) fills the screen, with their avatar and name on top.
 * Extras also "person_id", "fun_id".
 */
public class WxALoneShipinWaitingPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_shipin_waiting_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.wx_shipingstatubair);
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        String myScreen = getIntent().getStringExtra(FunctionCons.SCREEN_MY);
        // Without the extra the layout's own picture stays.
        if (myScreen != null) {
            trySetImage(findViewById(R.id.iv_my_screen), myScreen);
        }
        // The other side is read by person_id; -1 when the extra is absent.
        ShopUserBean user = ShopUserModel.getInstanse(mContext).getUserById(getIntent().getLongExtra("person_id", -1L));
        trySetImage(findViewById(R.id.iv_usericon), user.getImage());
        ((TextView) findViewById(R.id.tv_username)).setText(user.getName());
    }
}
