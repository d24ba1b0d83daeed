/*
 * Lists the user's feedback items in pages of LIMIT through HttpHelper.getFeedbackList. onResume
 * and a pull-down reload page 1 and replace the list, while a pull-up appends the next page.
 * myPage is shared by these paths and advances only on a successful, non-empty answer, so it names
 * the page a pull-up will fetch. Returning from the detail or form screen runs onResume's reload.
 */
package com.fensazo.wsjtds.feedback.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.feedback.adapter.FeedbackListAdapter;
import com.fensazo.wsjtds.feedback.tool.HttpHelper;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 意见反馈: the user's feedback items, newest first, 10 a page. An item opens its conversation;
 * "我要反馈" opens the form. The list reloads each time the screen comes back.
 */
public class FeedbackListActivity extends BaseActivity {
    private static final int LIMIT = 10;
    private List<ServiceItemBean> list = new ArrayList<>();
    private FeedbackListAdapter adapter;
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * The next page to request. For example, after page 1 returns 10 items it is 2, so a pull-up
     * asks for page 2.
     */
    private int myPage = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        pullToRefreshLayout = findViewById(R.id.pulltoreferes);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedbackListAdapter(list);
        adapter.bindToRecyclerView(recyclerView);
        // Shown when the list is empty, for example after a reload that returns no items.
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, FeedbackDetailActivity.class);
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });
        findViewById(R.id.tv_add).setOnClickListener(v -> startActivityS(FeedbackActivity.class));
    }

    @Override
    protected void initData() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                myPage = 1;
                getFeedbackList(false, myPage);
            }

            @Override
            public void loadMore() {
                // Not reset here: a pull-up uses the page left by the last successful load.
                getFeedbackList(true, myPage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset so that coming back from the form or a detail screen reloads from page 1 and shows
        // any new item.
        myPage = 1;
        getFeedbackList(false, myPage);
    }

    private void getFeedbackList(boolean isLoadMore, int page) {
        HttpHelper.getFeedbackList(page, LIMIT, new BaseCallback<DataResultBean<List<ServiceItemBean>>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both spinners are stopped on every outcome, whichever gesture started the load.
                // Failures show no message on this screen.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response response, DataResultBean<List<ServiceItemBean>> result) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (result != null && result.getIssucc() && result.getData() != null) {
                    // An empty page leaves myPage unchanged, so a later pull-up asks for the same
                    // page again instead of skipping past it.
                    if (result.getData().size() > 0) {
                        myPage++;
                    }
                    // A reload replaces the list and a load-more appends to it, so an empty first
                    // page clears the list and brings up the empty view.
                    if (!isLoadMore) {
                        list.clear();
                    }
                    list.addAll(result.getData());
                    adapter.replaceData(list);
                } else if (result != null && !CommonUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showShortToast(result.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        });
    }
}
