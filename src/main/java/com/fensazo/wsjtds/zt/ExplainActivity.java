/*
 * Shows a web page in a WebView. The page URL and an optional title are read from the Intent
 * extras "url" and "title". The annotated view fields are filled by ExplainActivity_ViewBinding.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

public class ExplainActivity extends BaseActivity {

    @BindView(R.id.webView)
     WebView mWebView;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_tetxt)
    TextView tv_title_tetxt;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        initStatuBar(R.color.title);
        // Without a "title" extra, the title view keeps the text it has in the layout.
        if (title!=null){
            tv_title_tetxt.setText(title);
        }
        initWebView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_explain;
    }

    @Override
    protected void initData() {

        // Both this listener and the @OnClick handler below finish the activity; whichever was
        // attached last handles the tap.
        iv_title_left.setOnClickListener(v-> finish());

    }
    private void initWebView() {
        //实现文本自适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // The "url" extra is passed to loadUrl unchanged.
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.iv_title_left})
    public void onClick(View view){
        finish();
    }
}
