/*
 * Shows a grid of QQ screenshot functions and opens the screen registered for whichever item is
 * tapped. initData loads two function lists from FunctionModel into two adapters, but initView
 * hides the first grid, so only the second one is visible. initData relies on initView having run
 * first, because it uses the grids that initView finds. A tap passes the item's row id to
 * FunctionModel to look up the activity class to start.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.adapter.FunctionListAllAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.widget.MaxGridView;

public class QQActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private MaxGridView gv_zfb,gv_qq;
    private FunctionListAllAdapter zfb_adapter,qq_adapter;
    private FunctionModel functionModel;
    @Override
    protected void initView() {
        setTitle("QQ截图");
        initStatuBar();
        gv_zfb=findViewById(R.id.gv_wx_chat);
        gv_qq=findViewById(R.id.gv_wx_cash);
        gv_zfb.setOnItemClickListener(this);
        // Both grids get the click listener, but this one is hidden, so in practice only taps on
        // gv_qq reach onItemClick.
        gv_zfb.setVisibility(View.GONE);
        gv_qq.setOnItemClickListener(this);
        ((TextView)findViewById(R.id.tv_funlist_titile1)).setText("支付宝截图");
        ((TextView)findViewById(R.id.tv_funlist_titile2)).setText("QQ截图");
        // Hides the rl_liaotian block, which this screen does not fill.
        findViewById(R.id.rl_liaotian).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_shot_list;
    }

    @Override
    protected void initData() {
        functionModel = FunctionModel.getInstance(this);
        zfb_adapter = new FunctionListAllAdapter(this);
        qq_adapter = new FunctionListAllAdapter(this);
        zfb_adapter.setDatas(functionModel.getFunctionList("26&27&28&29&30&40&41"));
        gv_zfb.setAdapter(zfb_adapter);
        qq_adapter.setDatas(functionModel.getFunctionList("31&32&33&34&"));
        gv_qq.setAdapter(qq_adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // The row id l is used as the function id. Ids with no registered activity are ignored.
        // The same id is passed on as the "fun_id" extra, so the opened screen knows which
        // function started it.
        if (functionModel.getIntent(l) != null) {
            intent.setClass(this, functionModel.getIntent(l));
            intent.putExtra("fun_id", l);
            startActivity(intent);
        }
    }
}
