/*
 * Shows a vertical list of activation code items that the server returns for type 1. initview
 * finds the RecyclerView. initData then attaches an adapter backed by an initially empty list,
 * sets an empty-state layout and starts the request, so the empty layout shows until a successful
 * response replaces the data.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.ui.adapter.HasBeenUsedAdapter;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class WeiFragment extends BaseFragment {
    private RecyclerView recyclerview;
    private List<CditemBean> cditemBeans = new ArrayList<>();
    private  HasBeenUsedAdapter adapter;
    @Override
    protected void initview(View view) {
        // The cast assumes the view with this id is a RecyclerView, and initData uses the field,
        // so initview has to run first.
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new HasBeenUsedAdapter(R.layout.item_activation_code, cditemBeans);
        // bindToRecyclerView comes before setEmptyView so the empty layout is inflated for a list
        // the adapter is already attached to.
        adapter.bindToRecyclerView(recyclerview);
        adapter.setEmptyView(R.layout.layout_empty);

        cdkeyCditem();

    }
    // Loads the activation code items of type 1 into the list
    private void cdkeyCditem() {
        HttpsUtils.cdkeyCditem(1, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {
            }
            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络连接失败");
            }
            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> result) {
                // A successful result replaces the whole list. An unsuccessful result shows its
                // message only when the message is non-empty, and a null result or blank message
                // changes nothing, so the earlier data stays.
                if (result != null&&result.isIssucc()) {
                    List<CditemBean> data = result.getData();
                    adapter.replaceData(data);
                }else if (result != null&&!CommonUtils.isEmpty(result.getMsg())){
                    ToastUtils.showShortToast(result.getMsg());
                }
            }
            // Like onFailure, this only shows a toast and leaves the list unchanged.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtils.showShortToast("服务器连接失败");
            }
        });

    }
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_wei;
    }
}
