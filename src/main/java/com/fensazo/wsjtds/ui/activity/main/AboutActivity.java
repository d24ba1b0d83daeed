/*
 * Sets the title in initView; initData fills the version text with "V" followed by what
 * Utils.getVersion returns for this app.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

/**
 * 关于我们: the app's icon, name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + Utils.getVersion(this));
    }
}
