/*
 * Captures a whole web page as one picture. The user types an address and loads it into the
 * WebView. The "截图" title button then draws the full page height into one bitmap and saves it
 * through BitmapUtils. On success the new file is opened in ScanViewActivity. The progress dialog
 * is hidden in each of the save callbacks.
 */
package com.fensazo.wsjtds.add.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.photos.activity.ScanViewActivity;
import com.fensazo.wsjtds.ui.interfaces.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 网页长截图: opens the typed address, and "截图" saves the whole page, top to bottom, as one
 * picture in Constants.SAVE_PATH, then shows it.
 */
public class WebScreenSetActivity extends BaseActivity {
    private EditText mUrlEdit;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any WebView exists, or only the visible part could be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_screen_set;
    }

    @Override
    protected void initView() {
        // The right-hand title button starts the capture.
        setTitle("网页长截图", "截图", v -> capture());
        mUrlEdit = findViewById(R.id.et_url);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps links opening inside this WebView instead of going to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        findViewById(R.id.tv_load).setOnClickListener(v -> {
            String url = mUrlEdit.getText().toString().trim();
            // A blank or whitespace-only entry is rejected before anything loads.
            if (CommonUtils.isEmpty(url)) {
                ToastUtils.showShortToast("请输入网址");
                return;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            mWebView.loadUrl(url);
        });
    }

    @Override
    protected void initData() {
    }

    private void capture() {
        // Content height is in page units, so it is multiplied by the zoom scale to get pixels:
        // 2000 × 2.75 gives 5500.
        int height = (int) (mWebView.getContentHeight() * mWebView.getScale());
        // Refuses to capture before a page has loaded or while the view has no size, since that
        // would make an empty or invalid bitmap.
        if (mWebView.getUrl() == null || mWebView.getWidth() <= 0 || height <= 0) {
            ToastUtils.showShortToast("请先打开网页");
            return;
        }
        // Takes 4 bytes a pixel, so 1080 × 5500 needs about 23.8 MB.
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(), height, Bitmap.Config.ARGB_8888);
        // Draws the whole page, not only the visible part, because of the setting made in
        // onCreate.
        mWebView.draw(new Canvas(bitmap));
        showProgress(true, "保存中...");
        BitmapUtils.saveBitmapToDir(this, Constants.SAVE_PATH, "web", bitmap, true, new SaveBitmapCallBack() {
            @Override
            public void onSuccess(File file) {
                showProgress(false, null);
                ToastUtils.showShortToast(getString(R.string.hint_save));
                ArrayList<Photo> photos = new ArrayList<>();
                // The saved file is wrapped as the single entry of the list that ScanViewActivity
                // receives.
                photos.add(new Photo("", file.getAbsolutePath(), 0L, 0, 0, 0L, ".png", 0));
                Intent intent = new Intent(WebScreenSetActivity.this, ScanViewActivity.class);
                intent.putExtra("index", 1);
                intent.putParcelableArrayListExtra("batch_photos", photos);
                startActivity(intent);
            }

            @Override
            public void onIOFailed(IOException e) {
                showProgress(false, null);
                ToastUtils.showShortToast("图片保存失败");
            }

            @Override
            public void onCreateDirFailed() {
                showProgress(false, null);
                ToastUtils.showShortToast("图片保存失败");
            }
        });
    }
}
