/*
 * Fills two grids from FunctionModel: the often-used functions, from the stored id string, and all
 * functions. Taps change only the often-used adapter's list; nothing is stored until the title bar
 * button reads every item back from that adapter, passes the list to savaOftenFun2SPdata and
 * closes. Leaving by any other way drops the changes.
 */
package com.fensazo.wsjtds.ui.activity.main;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.FunctionBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.adapter.FunctionListAllAdapter;
import com.fensazo.wsjtds.widget.MaxGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the home screen's often-used functions: a tap on one of them takes it out, a tap on one
 * of all the functions puts it in; "完成" stores the list (FunctionModel.savaOftenFun2SPdata).
 */
public class FunctionEditActivity extends BaseActivity {
    private FunctionModel functionModel;
    private FunctionListAllAdapter oftenAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_function_edit;
    }

    @Override
    protected void initView() {
        initStatuBar();
        // Items are saved in the adapter's order, which is the order the home screen receives.
        setTitle("编辑常用功能", "完成", v -> {
            List<FunctionBean> often = new ArrayList<>();
            for (int i = 0; i < oftenAdapter.getCount(); i++) {
                often.add((FunctionBean) oftenAdapter.getItem(i));
            }
            functionModel.savaOftenFun2SPdata(often);
            finish();
        });
    }

    @Override
    protected void initData() {
        functionModel = FunctionModel.getInstance(this);
        MaxGridView gvOften = findViewById(R.id.gv_fun_often);
        oftenAdapter = new FunctionListAllAdapter(this);
        oftenAdapter.setDatas(functionModel.getFunctionList(functionModel.getOftenFunString()));
        gvOften.setAdapter(oftenAdapter);
        // A tap passes the grid position to removeFunction, so the position must match the
        // adapter's list.
        gvOften.setOnItemClickListener((parent, view, position, id) -> oftenAdapter.removeFunction(position));

        MaxGridView gvAll = findViewById(R.id.gv_fun_all);
        FunctionListAllAdapter allAdapter = new FunctionListAllAdapter(this);
        // One id string: the WeChat and Alipay lists, then "&", then the QQ and other lists, in
        // that order, read by getFunctionList as a whole.
        allAdapter.setDatas(functionModel.getFunctionList(FunctionCons.FUN_WX_LIS + FunctionCons.FUN_ZFB_LIS
                + "&" + FunctionCons.FUN_QQ_LIS + FunctionCons.FUN_QT_LIS));
        gvAll.setAdapter(allAdapter);
        // The tapped item from the all-functions grid is handed to the often-used adapter, which
        // the save button reads.
        gvAll.setOnItemClickListener((parent, view, position, id) ->
                oftenAdapter.addFunction((FunctionBean) allAdapter.getItem(position)));
    }
}
