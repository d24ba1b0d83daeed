/*
 * Shows a paged list of profit records fetched from the server, with pull-to-refresh and
 * load-more. initView finds the views and sets up the title bar. initData builds the adapter over
 * the shared list, registers the refresh callbacks and loads the first page. getDrpPayList fetches
 * one page, then either replaces the list or appends to it. It recomputes the two header totals
 * from everything loaded so far. The myPage counter is shared by both gestures, and only a
 * successful response with rows moves it forward.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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

public class EarningsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private IncomeListAdapter adapter;
    /**
     * The one backing list: the adapter shows it and the header totals are summed over it, so rows
     * are only added here and never removed except on refresh.
     */
    private List<UseProfit> list=new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 on refresh and incremented only after a page with
     * rows arrives, so a load-more after an empty page asks for that same page again.
     */
    private int myPage = 1;
    private PullToRefreshLayout pullToRefreshLayout; //刷新
    private TextView e_jackpot; //累计奖励
    private TextView e_successfully_invited; //成功邀请人数
    private ProgressDialog dialog;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.lj_01);
        recyclerView = findViewById(R.id.recyclerView);
        pullToRefreshLayout = findViewById(R.id.e_pulltoreferes);
        e_jackpot = findViewById(R.id.e_jackpot);
        e_successfully_invited = findViewById(R.id.e_successfully_invited);


        //标题文字隐藏
        findViewById(R.id.tv_title_tetxt).setVisibility(View.GONE);
        TextView tv_title_left = findViewById(R.id.tv_title_left);
        tv_title_left.setText("收益明细");
        tv_title_left.setVisibility(View.VISIBLE);
        findViewById(R.id.linearLayout).setBackgroundResource(R.color.lj_01);
        // The back arrow in the title bar closes this screen.
        findViewById(R.id.iv_title_left).setOnClickListener((v)->{finish();});

    }

    @Override
    protected void initData() {




        //设置状态栏和标题文字颜色
        initStatuBar(R.color.title);

        dialog = new ProgressDialog(mContext);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new IncomeListAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // layout_empty is shown while the adapter has no rows, for example before the first
        // response or after a refresh that returns nothing.
        adapter.setEmptyView(R.layout.layout_empty);

        //设置是否可以上拉加载更多和下拉刷新
        pullToRefreshLayout.setCanLoadMore(true);
        pullToRefreshLayout.setCanRefresh(true);

        //刷新回调
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh restarts at page 1 and passes isLoadMore=false, so the response clears
                // the old rows before adding the new ones.
                myPage = 1;
                getDrpPayList(false, myPage);
            }
            @Override
            public void loadMore() {
                // Load-more requests whatever page myPage points at now, which the last non-empty
                // response already advanced.
                getDrpPayList(true, myPage);
            }
        });


        // The first load passes true, which appends to the still-empty list and so gives the same
        // result as a refresh.
        getDrpPayList(true, myPage);

    }



    /*
     * 获取分销返现记录
     * */
    private void getDrpPayList(boolean isLoadMore, int currPage) {
        // Each request asks for at most 10 records.
        int pageSize = 10;
        HttpsUtils.drpUserProfit(currPage, pageSize, new BaseCallback<BaseActivationDataListBean<List<UseProfit>>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataListBean<List<UseProfit>> bean) {
                // Both indicators are stopped on every outcome, whichever gesture started the
                // request, so neither spinner stays stuck.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (bean != null && bean.isIssucc()) {
                    List<UseProfit> items = bean.getItems();
                    if (items != null) {
                        // Example: page 1 returns 10 rows, so myPage becomes 2. If page 3 later
                        // returns 0 rows, myPage stays 3.
                        if (bean.getItems().size() > 0) {
                            myPage++;
                        }
                        // Old rows are cleared only once new data has arrived, so a refresh that
                        // fails or returns an error keeps the current list on screen.
                        if (!isLoadMore) {
                            list.clear();
                        }

                        list.addAll(items);
                        adapter.replaceData(list);


                        //累计计算出的盈利
                        double jackpot_money = 0;
                        // The total covers all loaded rows, not just this page. Amounts 1.5 and
                        // 2.0 on page 1 plus 0.5 on page 2 give 4.0, which is shown as "4.0"
                        // through string concatenation.
                        for( UseProfit UseProfit : list){
                            jackpot_money += UseProfit.getAmount();
                        }
                        e_jackpot.setText(jackpot_money+"");
                        //邀请好友成功数量
                        e_successfully_invited.setText(list.size()+"");
                    }
                } else {
                    // If the server reports a failure without a message, or the bean is null,
                    // nothing is shown.
                    if (bean != null && !CommonUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showShortToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A network failure only stops the indicators; the list and the totals stay as
                // they were.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();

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
        return R.layout.activity_earnings;
    }
}
