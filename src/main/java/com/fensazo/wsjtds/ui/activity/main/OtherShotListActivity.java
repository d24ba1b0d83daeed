/*
 * Reuses the parent's layout, grids and tap handling, changing only the title, the two headings
 * and the id strings. initData sets functionModel itself because it replaces the parent's initData
 * and showList needs it.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.FunctionModel;

/**
 * The Alipay and QQ screenshot functions (ids 2 and 222), in the grids of the WeChat list.
 */
public class OtherShotListActivity extends WxShotListActivity {

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_other));
        initStatuBar();
        ((TextView) findViewById(R.id.tv_funlist_titile1)).setText(R.string.shot_zfb);
        ((TextView) findViewById(R.id.tv_funlist_titile2)).setText(R.string.shot_qq);
    }

    @Override
    protected void initData() {
        functionModel = FunctionModel.getInstance(this);
        // The chat grid shows the Alipay functions and the cash grid the QQ ones.
        showList(R.id.gv_wx_chat, FunctionCons.FUN_ZFB_LIS);
        showList(R.id.gv_wx_cash, FunctionCons.FUN_QQ_LIS);
    }
}
