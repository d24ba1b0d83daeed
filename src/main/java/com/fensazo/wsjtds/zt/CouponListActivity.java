/*
 * Lists the user's coupons in a vertical RecyclerView, loaded once from the server and sorted
 * before display. A boolean "select" intent extra decides what a tap does. In select mode, the
 * tapped coupon is returned to the caller as the "data" extra with RESULT_OK. Otherwise,
 * VipActivity is opened with that coupon. An empty-state view replaces the list when the server
 * returns an empty list, null data, or an unsuccessful result that carries a message.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.TimeUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.adapter.CouponListAdapter;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.CouponList;

import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CouponListActivity extends BaseActivity implements View.OnClickListener {

    private ConstraintLayout linearLayout;
    private TextView tv_title_tetxt;

    private List<CouponList> lists;

    private RecyclerView recyclerView;
    private CouponListAdapter couponListAdapter;

    private boolean select;
    private LinearLayout kong;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.yhq_yhq, true);
        tv_title_tetxt = findViewById(R.id.tv_title_tetxt);
        recyclerView = findViewById(R.id.recyclerView);
        linearLayout = findViewById(R.id.linearLayout);
        kong = findViewById(R.id.kong);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        linearLayout.setBackgroundResource(R.color.transparent);
        tv_title_tetxt.setText("我的优惠券");
        // Read before the click listener is set. It defaults to false, so callers must pass true
        // to receive a coupon back.
        select = getIntent().getBooleanExtra("select", false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts from the lists field, and its rows are later replaced with the sorted
        // server data through replaceData.
        couponListAdapter = new CouponListAdapter(R.layout.item_coupon_list, lists);
        recyclerView.setAdapter(couponListAdapter);
        couponListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In select mode the tapped coupon is returned as the "data" extra and this screen
            // closes. Otherwise this screen stays open beneath VipActivity.
            if (select) {
                Intent intent = new Intent();
                intent.putExtra("data", couponListAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                //前往使用页面
                Intent intent = new Intent(CouponListActivity.this, VipActivity.class);
                intent.putExtra("data", couponListAdapter.getItem(position));
                startActivity(intent);
            }
        });
        getDrpCouponList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    private void getDrpCouponList() {
        // A new dialog is made for each request. It is shown in onRequestBefore and dismissed in
        // every outcome callback.
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("努力加载中...");
        HttpsUtils.drpCouponList(new BaseCallback<BaseActivationDataBean<List<CouponList>>>() {
            @Override
            public void onRequestBefore() {
                progressDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CouponList>> listBaseActivationDataBean) {
                progressDialog.dismiss();

                if (listBaseActivationDataBean != null && listBaseActivationDataBean.isIssucc()) {

                    if (listBaseActivationDataBean.getData() != null) {

                        // The data is sorted in place before being handed to the adapter. An empty
                        // result swaps the list for the empty view.
                        List<CouponList> list = sortCouponList(listBaseActivationDataBean.getData());
                        couponListAdapter.replaceData(list);
                        if (list.isEmpty()) {
                            kong.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    } else {
                        kong.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else if (listBaseActivationDataBean != null && !com.fensazo.wsjtds.add.utils.CommonUtils.isEmpty(listBaseActivationDataBean.getMsg())) {
                    ToastUtils.showShortToast(listBaseActivationDataBean.getMsg());
                    kong.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network failures and error responses only dismiss the dialog; the list and the
                // empty view keep their current state.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 优惠券集合进行排序
     */
    private List<CouponList> sortCouponList(List<CouponList> lists) {
        // Orders coupons by state, ascending. Within equal state, coupons are ordered by parsed
        // valid time with the later one first: timestamps 2000 and 1000 put the 2000 coupon ahead.
        // If either title is empty, the pair counts as equal.
        Collections.sort(lists, (o1, o2) -> {

            if (o1.getState() > o2.getState()) {
                return 1;
            } else if (o1.getState() < o2.getState()) {
                return -1;
            } else {
                if (TextUtils.isEmpty(o1.getTitle())) {
                    return 0;
                } else if (TextUtils.isEmpty(o2.getTitle())) {
                    return 0;
                } else {
                    long o1_v = 0;
                    try {
                        o1_v = TimeUtils.parseTimeStamp(o1.getValid());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If o1's valid time cannot be parsed, o1 sorts after o2; if o2's cannot,
                        // o1 sorts first.
                        return 1;
                    }

                    long o2_v = 0;
                    try {
                        o2_v = TimeUtils.parseTimeStamp(o2.getValid());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return -1;
                    }
                    if (o1_v > o2_v) {
                        return -1;
                    } else if (o1_v < o2_v) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            }
        });
        // Collections.sort reorders the given list, so the list returned is the same object that
        // was passed in.
        return lists;
    }
}
