/*
 * initData takes the FunctionModel instance and fills each grid through showList, which gives the
 * grid a new adapter of the functions for an id string and makes this activity its click listener.
 * On a tap the item's id, not its position, picks the screen.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.adapter.FunctionListAllAdapter;
import com.fensazo.wsjtds.widget.MaxGridView;

/**
 * The WeChat screenshot functions (id 1): the chat grid and the money grid; a tap opens the
 * function's set-up screen with the long extra "fun_id".
 */
public class WxShotListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Protected so a subclass's initData can set it; showList and onItemClick read it.
     */
    protected FunctionModel functionModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_shot_list;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_wx));
        initStatuBar();
    }

    @Override
    protected void initData() {
        functionModel = FunctionModel.getInstance(this);
        showList(R.id.gv_wx_chat, FunctionCons.FUN_WX_CHATSHOT_LIS);
        showList(R.id.gv_wx_cash, FunctionCons.FUN_WX_CASHSHOT_LIS);
    }

    protected void showList(int gridId, String ids) {
        MaxGridView grid = findViewById(gridId);
        FunctionListAllAdapter adapter = new FunctionListAllAdapter(this);
        adapter.setDatas(functionModel.getFunctionList(ids));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // l is the adapter's item id, taken as the function id; a function with no screen class
        // does nothing, and one with a class opens it with that id.
        if (functionModel.getIntent(l) != null) {
            Intent intent = new Intent(this, functionModel.getIntent(l));
            intent.putExtra("fun_id", l);
            startActivity(intent);
        }
    }
}
