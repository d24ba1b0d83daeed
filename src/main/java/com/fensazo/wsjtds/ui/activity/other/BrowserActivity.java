/*
 * Shows a web page inside the activity. initView sets the screen title from the intent and sets up
 * the WebView with JavaScript on and a progress bar that tracks loading. initData then loads the
 * URL taken from the intent.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

/**
 * Shows a page in a WebView. The callers pass the page as "url"/"title", or as
 * FunctionCons.BROWSER_URL/BROWSER_TITLE.
 */
public class BrowserActivity extends BaseActivity {

    /**
     * The WebView that shows the page.
     */
    @BindView(R.id.wv_help)
    WebView wvHelp;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        // The "title" extra is tried first, and the FunctionCons key only when "title" is absent.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = getIntent().getStringExtra(FunctionCons.BROWSER_TITLE);
        }
        // With neither extra present, the title is set to an empty string instead of null.
        setTitle(title == null ? "" : title);
        wvHelp.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, link taps would leave the app for an outside browser, so this
        // keeps navigation inside this view.
        wvHelp.setWebViewClient(new WebViewClient());
        wvHelp.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // As an example, progress 40 shows the bar at 40, and reaching 100 hides it until
                // the next load reports below 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = getIntent().getStringExtra(FunctionCons.BROWSER_URL);
        }
        // When neither URL extra is set, nothing is loaded and the WebView stays blank.
        if (url != null) {
            wvHelp.loadUrl(url);
        }
    }
}
