/*
 * Lists the user's profit records in pages of ten, with pull-to-refresh and load-more, and shows
 * the total amount and the record count. The field list is the one store the adapter displays.
 * doUserSave fetches a page, appends it to list or replaces list with it, and recomputes the
 * totals from the whole list each time. myPage holds the next page to request and advances only
 * when a page returns items.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.IncomeListAdapter;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.BaseActivationDataListBean;
import com.fensazo.wsjtds.zt.bean.UseProfit;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ReturnsDetailedActivity extends BaseActivity implements View.OnClickListener {

    private TextView leiji;
    private TextView money;
    private RecyclerView recyclerview;
    private TextView leiji_money;

    /**
     * Handed to the adapter through replaceData; every fetch result is merged here first.
     */
    private List<UseProfit> list = new ArrayList<UseProfit>();

    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Next page to fetch. Refresh resets it to 1, and each non-empty page moves it on by one.
     */
    private int myPage = 1;//开始为第一页
    private IncomeListAdapter adapter;

    private ImageView iv_title_left;
    private TextView tv_title_right;
    private TextView tv_title_tetxt;

    @Override
    protected void initView() {

        initStatuBar(R.color.title);

        leiji = findViewById(R.id.leiji);
        money = findViewById(R.id.money);
        recyclerview = findViewById(R.id.recyclerView);
        leiji_money = findViewById(R.id.leiji_money);


        pullToRefreshLayout = findViewById(R.id.pulltoreferes);


        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_title_tetxt = (TextView) findViewById(R.id.tv_title_tetxt);


        iv_title_left.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        tv_title_tetxt.setText("收益明细");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        adapter = new IncomeListAdapter(list);
        adapter.bindToRecyclerView(recyclerview);
        adapter.setEmptyView(R.layout.layout_empty);

        pullToRefreshLayout.setCanLoadMore(true);//允许上拉
        pullToRefreshLayout.setCanRefresh(true);//允许下拉
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {//下拉的监听
                // Refresh restarts from page 1 and passes isLoadMore false, so the old rows are
                // cleared when the reply arrives, not before.
                myPage = 1;
                doUserSave(false, myPage);
            }

            @Override
            public void loadMore() {//上拉加载的监听
                doUserSave(true, myPage);

            }
        });
        // The first load passes isLoadMore true, which just appends to the still-empty list.
        doUserSave(true, 1);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * isLoadMore decides whether the returned items are appended or replace the current rows. page
     * is the page number, sent with a fixed page size of 10.
     */
    private void doUserSave(final boolean isLoadMore, final int page) {

        HttpsUtils.drpUserProfit(page, 10, new BaseCallback<BaseActivationDataListBean<List<UseProfit>>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both indicators are stopped on every outcome, because either a refresh or a
                // load-more may have started this request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataListBean<List<UseProfit>> activationDataListBean) {

                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();

                if (activationDataListBean != null && activationDataListBean.isIssucc()) {
                    List<UseProfit> items = activationDataListBean.getItems();
                    // A null item list leaves the screen unchanged. An empty list still passes
                    // through, so on refresh it clears the rows.
                    if (items == null) {//不刷新
                        return;
                    }
                    if (activationDataListBean.getItems().size() > 0) {
                        // Example: a refresh that loads 10 items on page 1 sets myPage to 2, so
                        // the next load-more asks for page 2. An empty page leaves myPage as it
                        // is, so the same page is asked for again.
                        myPage++;
                    }

                    if (!isLoadMore) {
                        list.clear();
                    }
                    list.addAll(items);
                    adapter.replaceData(list);
                    // Totals cover every loaded row, not just the latest page. For example,
                    // amounts 1.5 and 2.0 loaded over two pages show 3.5元 and 2人.
                    double dd = 0.00D;
                    for (int i = 0; i < list.size(); i++) {
                        dd += list.get(i).getAmount();
                    }

                    money.setText(dd + "元");
                    leiji_money.setText("累计收益  " + dd + "元");
                    leiji.setText(list.size() + "人");
                } else {
                    // A failed reply shows a toast only when it carries a message.
                    if (activationDataListBean == null || CommonUtils.isEmpty(activationDataListBean.getMsg())) {
                        return;
                    }
                    ToastUtils.showShortToast(activationDataListBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_returns_detailed;
    }
}
