/*
 * Builds the update prompt from a GetNewBean and a FileProvider authority; the cancel button
 * dismisses it and the update button starts download(). download() streams the APK into the cache
 * on OkHttp's worker thread. Each progress step, the final install and any failure are posted back
 * through a main-looper Handler, because views may only be touched on the main thread. failed()
 * puts the button back so the user can retry, and install() closes the dialog and starts the
 * installer.
 */
package com.fensazo.wsjtds.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * New-version prompt: shows the version and its notes; "立即更新" downloads the APK from the
 * bean's link into the cache, with its progress, and hands it to the system installer through
 * the FileProvider of the given authority.
 */
public class DownloadApkDialog extends Dialog {
    private final Activity activity;
    private final GetNewBean bean;
    private final String authority;
    /**
     * Bound to the main looper: OkHttp runs its callbacks on a background thread, so every view
     * change they cause is posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    private TextView tvUpdate;

    public DownloadApkDialog(Activity activity, GetNewBean bean, String authority) {
        super(activity, R.style.AgreementDialog);
        this.activity = activity;
        this.bean = bean;
        this.authority = authority;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_apk);
        // Back presses and outside touches do not close the dialog; only tv_cancel or a started
        // install does.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_title)).setText("发现新版本 " + (bean.getVername() == null ? "" : bean.getVername()));
        ((TextView) findViewById(R.id.tv_log)).setText(bean.getLog());
        progressBar = findViewById(R.id.progress_bar);
        tvUpdate = findViewById(R.id.tv_update);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        tvUpdate.setOnClickListener(v -> download());
    }

    private void download() {
        if (TextUtils.isEmpty(bean.getDownurl())) {
            ToastUtils.showShortToast("下载地址无效");
            return;
        }
        // Disabling the button stops a second tap from starting another download into the same
        // file while one runs; failed() re-enables it.
        tvUpdate.setEnabled(false);
        tvUpdate.setText("下载中...");
        progressBar.setVisibility(View.VISIBLE);
        // The file name is fixed, so each download overwrites the previous one.
        File apk = new File(activity.getCacheDir(), "update.apk");
        Request request = new Request.Builder().url(bean.getDownurl()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> failed());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on success, on a thrown
                // IOException and on early exit alike.
                try (Response r = response) {
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same failure path as a read error.
                    if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code());
                    // contentLength() is -1 when the server sends no length; then the total > 0
                    // check skips every progress post and the bar does not move.
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // The long multiplication comes before the division, so fractions
                                // are not lost and large files do not overflow an int; for
                                // example, 4096 of 8192 bytes gives 4096*100/8192 = 50.
                                int progress = (int) (done * 100 / total);
                                // progress is a new local on each pass, so every posted lambda
                                // carries the value from its own chunk.
                                handler.post(() -> progressBar.setProgress(progress));
                            }
                        }
                    }
                    // Reached only after both streams have closed, so the file is fully written
                    // before the installer sees it.
                    handler.post(() -> install(apk));
                } catch (IOException e) {
                    handler.post(() -> failed());
                }
            }
        });
    }

    private void failed() {
        ToastUtils.showShortToast("下载失败，请稍后重试");
        tvUpdate.setEnabled(true);
        tvUpdate.setText("立即更新");
    }

    private void install(File apk) {
        dismiss();
        // getUriForFile throws IllegalArgumentException unless the authority belongs to a declared
        // FileProvider whose paths cover the cache directory.
        Uri uri = FileProvider.getUriForFile(activity, authority, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("无法打开安装程序");
        }
    }
}
