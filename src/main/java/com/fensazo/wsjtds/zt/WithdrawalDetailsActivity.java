/*
 * initView binds the adapter to the shared list, and initData wires the pull layout and loads page
 * 1. myPage is the next page to request, 10 records per page. A refresh resets it to 1 and
 * replaces the list; a load-more requests myPage and appends to the list. Any page that returns
 * items moves myPage on by one.
 */
package com.fensazo.wsjtds.zt;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WithdrawalsRecordAdapter;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.BaseActivationDataListBean;
import com.fensazo.wsjtds.zt.bean.DrpPayList;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 提现明细: the user's withdrawal records, page by page, with pull-to-refresh and load-more.
 */
public class WithdrawalDetailsActivity extends BaseActivity {
    /**
     * The adapter is built on this list; it is cleared or appended to and then handed back to
     * replaceData.
     */
    private List<DrpPayList> list = new ArrayList<>();
    private WithdrawalsRecordAdapter adapter;
    private PullToRefreshLayout pullToRefreshLayout;
    private int myPage = 1;//开始为第一页

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdrawal_details;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.title);
        setTitle("提现明细");
        pullToRefreshLayout = findViewById(R.id.pulltoreferes);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalsRecordAdapter(list);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void initData() {
        pullToRefreshLayout.setCanLoadMore(true);
        pullToRefreshLayout.setCanRefresh(true);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting before the request makes a refresh load page 1 again and, through
                // isLoadMore false, replace the rows.
                myPage = 1;
                getDrpPayList(false, myPage);
            }

            @Override
            public void loadMore() {
                // myPage already points one past the last page that returned items.
                getDrpPayList(true, myPage);
            }
        });
        getDrpPayList(false, myPage);
    }

    private void getDrpPayList(boolean isLoadMore, int page) {
        HttpsUtils.drpPayList(page, 10, new BaseCallback<BaseActivationDataListBean<List<DrpPayList>>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls run on every outcome, so whichever gesture started the request
                // has its spinner stopped.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataListBean<List<DrpPayList>> bean) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (bean != null && bean.isIssucc()) {
                    List<DrpPayList> items = bean.getItems();
                    // A null item list leaves both the rows and myPage as they were.
                    if (items == null) {
                        return;
                    }
                    // An empty page does not move myPage; after pages 1 and 2 it is 3, and an
                    // empty page 3 leaves it at 3 so the next load-more asks for 3 again.
                    if (items.size() > 0) {
                        myPage++;
                    }
                    // A refresh clears the old rows before adding page 1; a load-more keeps them
                    // and appends.
                    if (!isLoadMore) {
                        list.clear();
                    }
                    list.addAll(items);
                    adapter.replaceData(list);
                } else if (bean != null && !CommonUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showShortToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        });
    }
}
