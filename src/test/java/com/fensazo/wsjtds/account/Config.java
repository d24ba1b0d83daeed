/*
 * load() posts the update request through HttpUtils. On success it stores the returned UpdateBean
 * in AppDataModel; failures and errors are ignored.
 */
package com.fensazo.wsjtds.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.wsjtds.model.AppDataModel;

import okhttp3.Request;
import okhttp3.Response;

/**
 * What the splash screen does before any account screen opens: fetch the app config and keep it.
 */
final class Config {

    static void load() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, UpdateBean bean) {
                AppDataModel.getInstance().saveUpdate(bean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        // Runs only the tasks already queued on the main looper; it does not wait for a reply
        // still in flight on another thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
