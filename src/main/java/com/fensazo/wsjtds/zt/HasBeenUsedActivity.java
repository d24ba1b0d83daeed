/*
 * Activation-code screen with two tabs that switch one frame, primary_frame, between WeiFragment
 * and YiFragment. It opens with the weishiyong tab highlighted and WeiFragment shown. Each tap
 * loads that tab's fragment and swaps the two tab backgrounds.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.fragment.WeiFragment;
import com.fensazo.wsjtds.ui.fragment.YiFragment;

public class HasBeenUsedActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_dis;
    private TextView title_name,yishiyong,weishiyong;
    private FragmentManager fm;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_view_activationcode;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.jhm_title,true);
        iv_dis = (ImageView) findViewById(R.id.iv_dis);
        title_name = (TextView) findViewById(R.id.title_name);
        yishiyong = (TextView) findViewById(R.id.yishiyong);
        weishiyong = (TextView) findViewById(R.id.weishiyong);
        yishiyong.setOnClickListener(this);
        weishiyong.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title_name.setText("已使用激活码");
        iv_dis.setOnClickListener(view -> finish());
        fm = getSupportFragmentManager();
        // The first highlight is set here to match the fragment that Weishiyong loads just after.
        weishiyong.setBackgroundResource(R.drawable.bt_jhm_zfbpay);
        Weishiyong();
    }
    /*
    * 创建fragment
    * */
    private void Weishiyong(){
        // Each call replaces what primary_frame holds with a new fragment instance.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        WeiFragment weiFragment = new WeiFragment();
        transaction.replace(R.id.primary_frame, weiFragment);
        // The transaction is not added to the back stack, so Back closes the activity instead of
        // returning to the previous tab.
        transaction.commit();
    }
    /*
    * 创建fragment
    * */
    private void Yishiyong(){
        // Same as above: a new YiFragment replaces the frame's content on every call.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        YiFragment yiFragment = new YiFragment();
        transaction.replace(R.id.primary_frame, yiFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        // Only the two tab views register this listener; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.yishiyong:
                Yishiyong();
                // The tapped tab gets bt_jhm_zfbpay and the other goes back to bt_white; the other
                // case mirrors this.
                yishiyong.setBackgroundResource(R.drawable.bt_jhm_zfbpay);
                weishiyong.setBackgroundResource(R.drawable.bt_white);
                break;
            case R.id.weishiyong:
                Weishiyong();
                weishiyong.setBackgroundResource(R.drawable.bt_jhm_zfbpay);
                yishiyong.setBackgroundResource(R.drawable.bt_white);
                break;
        }

    }
}
