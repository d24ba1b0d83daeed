/*
 * Shows the user's activation codes on two tabs, unused and used, each with its own RecyclerView,
 * adapter and backing list. initData attaches the adapters to the lists and then sends two
 * cdkeyCditem requests, type 1 and type 2, whose callbacks refill those lists in place.
 * onViewClicked switches tabs by showing one RecyclerView, hiding the other and picking the
 * empty-state view from the cached list. The type field holds the selected tab, so tapping the tab
 * already shown does nothing. Both requests share one ProgressDialog.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.adapter.UsedActivationCodeAdapter;
import com.fensazo.wsjtds.zt.adapter.UsedAdapter;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MyActivationCodeActivity extends BaseActivity {


    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.tv_unused)
    TextView tvUnused;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.rv_unused)
    RecyclerView rvUnused;
    @BindView(R.id.rv_my_actiation_code)
    RecyclerView rvMyActiationCode;
    @BindView(R.id.ll_activation_code)
    LinearLayout llActivationCode;
    @BindView(R.id.tv_no_jhm)
    TextView tvNoJhm;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.ll_no_activation_code)
    LinearLayout llNoActivationCode;

    private UsedAdapter usedAdapter;
    private UsedActivationCodeAdapter usedActivationCodeAdapter;

    /**
     * Selected tab: 0 is the unused tab and 1 is the used tab. It starts at 0 to match the
     * visibility that initData sets first.
     */
    private int type = 0;

    /**
     * Each list is passed to its adapter when the adapter is built and is then refilled in place,
     * never reassigned. This lets onViewClicked read the same instance to decide the empty state.
     */
    private List<CditemBean> unusedAC = new ArrayList<>();
    private List<CditemBean> usedAC = new ArrayList<>();
    private ProgressDialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_activation_codes;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields. Every later use of those fields relies on this having run
        // first.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar()
                .statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {

        // Starting visibility matches type 0: the unused list is shown and the used list is
        // hidden.
        rvUnused.setVisibility(View.VISIBLE);
        rvMyActiationCode.setVisibility(View.GONE);

        // Used codes list
        LinearLayoutManager linearLayoutManagerForponse2 = new LinearLayoutManager(this);
        linearLayoutManagerForponse2.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyActiationCode.setLayoutManager(linearLayoutManagerForponse2);
        usedActivationCodeAdapter = new UsedActivationCodeAdapter(R.layout.item_used_activation_code, usedAC);
        rvMyActiationCode.setAdapter(usedActivationCodeAdapter);


        // Unused codes list
        LinearLayoutManager linearLayoutManagerForponse = new LinearLayoutManager(this);
        linearLayoutManagerForponse.setOrientation(LinearLayoutManager.VERTICAL);
        rvUnused.setLayoutManager(linearLayoutManagerForponse);
        usedAdapter = new UsedAdapter(R.layout.item_used_code, unusedAC);
        rvUnused.setAdapter(usedAdapter);

        // One dialog serves both requests below. Each callback dismisses it on success, failure or
        // error.
        dialog = new ProgressDialog(mContext);

        // The result of request type 1 fills unusedAC, the list shown on the default tab.
        HttpsUtils.cdkeyCditem(1, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> resultBean) {
                dialog.dismiss();
                // A null result leaves the list and the empty view as they were. The dialog is
                // already dismissed by this point.
                if (resultBean == null) {
                    return;
                }
                List<CditemBean> unusedAC1 = resultBean.getData();
                // Only an unused list with at least one entry hides the empty view. A null or
                // empty list shows it, because the unused tab is visible at start.
                if (unusedAC1 != null && unusedAC1.size() > 0) {
                    // Clearing and then adding keeps the same list instance that the adapter and
                    // the click handler hold.
                    unusedAC.clear();
                    unusedAC.addAll(unusedAC1);
                    llNoActivationCode.setVisibility(View.GONE);
                    usedAdapter.replaceData(unusedAC);
                } else {
                    llNoActivationCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                dialog.dismiss();
            }
        });

        // The result of request type 2 fills usedAC. When data arrives, the empty view is left
        // alone, since onViewClicked sets it once the used tab is picked. A null data list shows
        // the empty view.
        HttpsUtils.cdkeyCditem(2, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> resultBean) {
                dialog.dismiss();
                if (resultBean == null) {
                    return;
                }
                List<CditemBean> data = resultBean.getData();
                if (data != null && data.size() >= 0) {
                    usedAC.clear();
                    usedAC.addAll(data);
                    usedActivationCodeAdapter.replaceData(usedAC);
                } else {
                    llNoActivationCode.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_dis, R.id.tv_buy_now, R.id.tv_used, R.id.tv_unused})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dis:
                finish();
                break;
            case R.id.tv_unused:
                // The guard skips the restyle when the unused tab is already selected.
                if (type != 0) {
                    type = 0;
                    tvUnused.setBackgroundResource(R.drawable.mac_xz_bg);
                    tvUsed.setBackgroundColor(getResources().getColor(R.color.lj_mac_zt));
                    tvUnused.setTextColor(getResources().getColor(R.color.white));
                    tvUsed.setTextColor(getResources().getColor(R.color.lj_black));
                    // One empty-state layout serves both tabs. Its message changes with the tab,
                    // and the buy button is shown only on the unused tab.
                    tvNoJhm.setText("您还没有购买激活码哟~~~");
                    tvBuyNow.setVisibility(View.VISIBLE);
                    rvUnused.setVisibility(View.VISIBLE);
                    rvMyActiationCode.setVisibility(View.GONE);

                    // The empty state comes from the cached list, not a new request. For example,
                    // if request 1 returned 3 codes, the empty view is hidden here.
                    if (unusedAC != null && unusedAC.size() > 0) {
                        llNoActivationCode.setVisibility(View.GONE);
                    } else {
                        llNoActivationCode.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.tv_used:
                // The used tab mirrors the unused branch with the colours, list visibility and buy
                // button reversed.
                if (type != 1) {
                    type = 1;
                    tvUnused.setBackgroundColor(getResources().getColor(R.color.lj_mac_zt));
                    tvUsed.setBackgroundResource(R.drawable.mac_xz_bg);
                    tvUnused.setTextColor(getResources().getColor(R.color.lj_black));
                    tvUsed.setTextColor(getResources().getColor(R.color.white));
                    tvNoJhm.setText("您还未使用过激活码哟~~~");
                    tvBuyNow.setVisibility(View.GONE);
                    rvUnused.setVisibility(View.GONE);
                    rvMyActiationCode.setVisibility(View.VISIBLE);

                    if (usedAC != null && usedAC.size() > 0) {
                        llNoActivationCode.setVisibility(View.GONE);
                    } else {
                        llNoActivationCode.setVisibility(View.VISIBLE);
                    }

                }

                break;
            case R.id.tv_buy_now:
                // Opens ActivationCodeActivity and closes this screen, so going back does not
                // return here.
                startActivityS(ActivationCodeActivity.class);
                finish();
                break;
        }
    }
}
