/*
 * Shows the user's unused activation codes in a vertical list. initView looks up the views, then
 * initData builds the adapter over the cditemBeans list, shows an empty-state layout until data
 * arrives, and starts a request through HttpsUtils.cdkeyCditem. A successful reply replaces the
 * adapter's contents, while a failed reply or a transport error only shows a toast and leaves the
 * list as it was. The close icon finishes the activity.
 */
package com.fensazo.wsjtds.zt;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.ui.adapter.ActivationCodeAdapter;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ViewActivationCodeActivity extends BaseActivity {
    private RecyclerView recyclerview;
    /**
     * Handed to the adapter when it is built; after that, replaceData decides what the list shows.
     */
    private List<CditemBean> cditemBeans = new ArrayList<>();
    private ActivationCodeAdapter adapter;
    private ImageView iv_dis;
    private TextView title_name;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_view_activationcode;
    }

    @Override
    protected void initView() {

        initStatuBar(R.color.yqm_title);
        iv_dis=findViewById(R.id.iv_dis);
        recyclerview=findViewById(R.id.recyclerView);
        title_name=findViewById(R.id.title_name);

    }

    @Override
    protected void initData() {
        // Sets the status bar again, with a different colour from initView and the extra true
        // flag.
        initStatuBar(R.color.jhm_title,true);
        title_name.setText("未使用激活码");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new ActivationCodeAdapter(R.layout.item_activation_code, cditemBeans,mContext);
        // Binding must come before setEmptyView(int), because the adapter inflates the empty
        // layout against its bound RecyclerView.
        adapter.bindToRecyclerView(recyclerview);
        adapter.setEmptyView(R.layout.layout_empty);

        // The request starts only after the adapter exists, so the success callback always has an
        // adapter to update.
        cdkeyCditem();

        iv_dis.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     *
     * 获取未使用激活码
     */
    private void cdkeyCditem() {
        HttpsUtils.cdkeyCditem( 1, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // onFailure receives no response and onError receives the response and an error
                // code; both show a fixed toast and leave the list unchanged.
                ToastUtils.showShortToast("网络连接失败");
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> listBaseBean) {
                // Success needs a non-null body with isIssucc true; getData is then passed to
                // replaceData as it is.
                if (listBaseBean != null && listBaseBean.isIssucc() ) {
                    List<CditemBean> data =listBaseBean.getData() ;
                    adapter.replaceData(data);
                } else {
                    // The server's message is shown only when it is non-empty; otherwise a
                    // rejected reply gives no feedback.
                    if (listBaseBean != null && !CommonUtils.isEmpty(listBaseBean.getMsg())) {
                        ToastUtils.showShortToast(listBaseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtils.showShortToast("服务器连接失败");
            }
        });

    }
}
