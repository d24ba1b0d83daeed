package com.fensazo.wsjtds.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the launch screen: shows the subclass's layout, registers the device with the app
 * service and fetches its config (VIP, switches, plans, regions), then hands on to jumpToNext().
 */
public abstract class BaseSplashActivity extends BaseGTActivity {
    public Activity mActivity;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Only the layout is set here. onCreate does not call initData or getUpdateInfo.
        setContentView(getLayoutID());
    }

    protected abstract int getLayoutID();

    /**
     * Runs once the config is stored.
     */
    protected abstract void jumpToNext();

    /**
     * First start (no config cached yet): register, then fetch the config. A failed register still
     * goes on to the config.
     */
    protected void initData() {
        // Each of the three outcomes goes on to getUpdateInfo, so the config is fetched whatever
        // the register answers.
        HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                getUpdateInfo();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                getUpdateInfo();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                getUpdateInfo();
            }
        });
    }

    /**
     * Fetches the config and stores it, then goes on. Without an answer the cached config is used;
     * with none cached, it says so and stays.
     */
    protected void getUpdateInfo() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                goOnWithCache();
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                if (updateBean != null && updateBean.getIssucc()) {
                    // Stored before jumpToNext, which may read it.
                    DataSaveUtils.getInstance().saveAppData(updateBean);
                    jumpToNext();
                } else {
                    goOnWithCache();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                goOnWithCache();
            }
        });
    }

    /**
     * A config cached by an earlier start lets the app go on without network. On a first start
     * with no network it stays on this screen with the message, and nothing here tries again.
     */
    private void goOnWithCache() {
        if (DataSaveUtils.getInstance().getUpdate() != null) {
            jumpToNext();
        } else {
            Toast.makeText(this, "网络连接失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
