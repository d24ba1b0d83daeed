/*
 * Shows and extends one feedback conversation. initView reads the item id from the intent, with 0
 * as the fallback, and binds the shared replys list to the adapter. initData loads the
 * conversation through getDetail. reply posts a new message and then calls getDetail again, so the
 * list is never added to locally and shows what the last server answer held.
 */
package com.fensazo.wsjtds.feedback.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.feedback.adapter.FeedReplyAdapter;
import com.fensazo.wsjtds.feedback.tool.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 反馈详情: the conversation of the feedback item given as int extra "id", the user's messages
 * on the right and the service's on the left, with a box to reply.
 */
public class FeedbackDetailActivity extends BaseActivity {
    /**
     * Both getDetail and reply send this id; it holds 0 until initView reads the extra.
     */
    private int id;
    private List<ReplyBean> replys = new ArrayList<>();
    private FeedReplyAdapter adapter;
    private RecyclerView recyclerView;
    private EditText etReply;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initView() {
        setTitle("反馈详情");
        id = getIntent().getIntExtra("id", 0);
        etReply = findViewById(R.id.et_reply);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedReplyAdapter(replys);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_send).setOnClickListener(v -> reply());
    }

    @Override
    protected void initData() {
        getDetail();
    }

    private void getDetail() {
        HttpHelper.getFeedbackDetail(id, new BaseCallback<DataResultBean<List<ReplyBean>>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络连接失败");
            }

            @Override
            public void onSuccess(Response response, DataResultBean<List<ReplyBean>> result) {
                // Needs success and a non-null list. The old messages are replaced whole, not
                // merged, so reloading after a reply adds no duplicates.
                if (result != null && result.getIssucc() && result.getData() != null) {
                    replys.clear();
                    replys.addAll(result.getData());
                    adapter.replaceData(replys);
                    // Jumps to the last entry so the newest message is on screen; for example,
                    // with 8 messages it shows position 7.
                    recyclerView.scrollToPosition(replys.size() - 1);
                } else if (result != null && !CommonUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showShortToast(result.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtils.showShortToast("服务器连接失败");
            }
        });
    }

    private void reply() {
        String desc = etReply.getText().toString().trim();
        // An empty trimmed reply is stopped here with a prompt and never sent.
        if (CommonUtils.isEmpty(desc)) {
            ToastUtils.showShortToast("请输入回复内容");
            return;
        }
        // The image address is sent empty, so the reply carries only text.
        HttpHelper.addReply(id, desc, "", new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络连接失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                if (result != null && result.isIssucc()) {
                    // The box is cleared only after the server accepts the reply, so a failed send
                    // keeps the typed text. The reload then brings the new message in from the
                    // server.
                    etReply.setText("");
                    getDetail();
                } else if (result != null && !CommonUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showShortToast(result.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtils.showShortToast("服务器连接失败");
            }
        });
    }
}
