/*
 * Sends form POSTs through one shared OkHttp client and turns each reply into a callback on the
 * main thread. post builds the request, calls onRequestBefore on the caller's thread and enqueues
 * it. OkHttp's worker reads the body and passes the outcome to a main-looper Handler, where a
 * failed status or unreadable JSON goes to onError and parsed JSON to onSuccess.
 */
package com.fensazo.wsjtds.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to a url of the caller's own and reads the JSON answer into the callback's type
 * argument; the callback runs on the main thread.
 */
public class HttpUtilsNew {
    private static HttpUtilsNew instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Synchronized so that two threads making the first call can't each create an instance.
     */
    public static synchronized HttpUtilsNew getInstance() {
        if (instance == null) {
            instance = new HttpUtilsNew();
        }
        return instance;
    }

    /**
     * @param tag kept on the request (OkHttp's tag), "" for none
     */
    public void post(String url, Map<String, String> params, BaseCallback callback, String tag) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        callback.onRequestBefore();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(request, e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's worker thread because string() does blocking
                // I/O and a body can be read only once; only the text is passed to the main
                // thread.
                String json = response.body() == null ? "" : response.body().string();
                handler.post(() -> {
                    if (!response.isSuccessful()) {
                        // A reply with a non-2xx status reaches onError with a null exception,
                        // which is what tells it apart from a JSON parse failure.
                        callback.onError(response, response.code(), null);
                        return;
                    }
                    try {
                        callback.onSuccess(response, gson.fromJson(json, typeOf(callback)));
                    } catch (JsonParseException e) {
                        callback.onError(response, response.code(), e);
                    }
                });
            }
        });
    }

    private static Type typeOf(BaseCallback callback) {
        // Only the callback class's direct superclass is checked: new BaseCallback<User>() {}
        // yields User, while a class with no type argument there gets Object, so Gson returns its
        // untyped result.
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
