/*
 * Lets the user send one feedback message. initView builds three fixed kinds in a three-column
 * grid, with the first one picked, and wires the grid and the submit button. submit reads the text
 * and the picked kind and posts them through HttpHelper.addFeedback. The kind list is shared
 * state: only the grid's click handler changes it, and submit reads it.
 */
package com.fensazo.wsjtds.feedback.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.feedback.adapter.FeedTypeAdapter;
import com.fensazo.wsjtds.feedback.tool.FeedType;
import com.fensazo.wsjtds.feedback.tool.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 提交反馈: pick a kind, describe the problem, submit. The screen closes once it is taken.
 */
public class FeedbackActivity extends BaseActivity {
    private List<FeedType> types = new ArrayList<>();
    private FeedTypeAdapter typeAdapter;
    private EditText etContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setTitle("提交反馈");
        etContent = findViewById(R.id.et_content);
        types.add(new FeedType("功能异常", true));
        types.add(new FeedType("产品建议", false));
        types.add(new FeedType("其他问题", false));
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter = new FeedTypeAdapter(types);
        rvType.setAdapter(typeAdapter);
        // Keeps exactly one kind picked: the tapped position is set, every other one is cleared,
        // and then the whole grid is redrawn because up to two cells change.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < types.size(); i++) {
                types.get(i).setChecked(i == position);
            }
            typeAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        // Trimmed before the check, so surrounding spaces are never sent.
        String content = etContent.getText().toString().trim();
        if (CommonUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请描述您遇到的问题");
            return;
        }
        // Takes the last checked kind. Because the click handler leaves one kind picked, this is
        // the tapped kind, or the first kind if none was tapped.
        String type = "";
        for (FeedType t : types) {
            if (t.isChecked()) type = t.getType();
        }
        // Title and image address go out empty; only the text and the kind are filled.
        HttpHelper.addFeedback("", content, type, "", new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络连接失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // The screen closes only on a confirmed success. On any other outcome it stays
                // open with the text kept, so the user can send again. A refusal without a message
                // shows nothing.
                if (result != null && result.isIssucc()) {
                    ToastUtils.showShortToast("提交成功");
                    finish();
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
