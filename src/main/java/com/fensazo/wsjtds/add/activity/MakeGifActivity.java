package com.fensazo.wsjtds.add.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;

/**
 * The GIF screen as far as its binding goes: a title, a list, and done, make-GIF and back
 * buttons. Nothing starts it, and nothing in the tree says what it makes a GIF from, so only back
 * acts.
 */
public class MakeGifActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_done)
    PressedTextView tvDone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_make_gif;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * All three ids reach this handler, but only iv_back acts; taps on tv_done and tv_make_gif do
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_done, R.id.tv_make_gif})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
