/*
 * post turns the non-null entries of params into a form body, calls onRequestBefore on the calling
 * thread, and enqueues the request on the one shared OkHttpClient. OkHttp answers on its own
 * worker thread, where the body is read and parsed with the shared Gson. Every outcome is then
 * posted through a Handler on the main looper, so the callbacks run on the UI thread. fromJson and
 * toJson reuse the same Gson for other callers.
 */
package com.fensazo.wsjtds.util;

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
 * A small HTTP client for outside services (the IP location lookup of SplashActivity): a form
 * POST through OkHttp, the JSON answer read into the callback's type and handed to the callback
 * on the main thread.
 */
public class MyHttpUtils {
    private static MyHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized so that two threads calling at once still create only one instance.
     */
    public static synchronized MyHttpUtils getInstance() {
        if (instance == null) {
            instance = new MyHttpUtils();
        }
        return instance;
    }

    public <T> void post(String url, Map<String, String> params, BaseCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with a null value are left out of the form rather than sent.
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // This runs before enqueue on the caller's thread, so it always precedes any result
        // callback.
        callback.onRequestBefore();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check, so error responses are consumed
                    // too; a failed read lands in the catch as onError.
                    String json = response.body().string();
                    if (!response.isSuccessful()) {
                        handler.post(() -> callback.onError(response, response.code(), null));
                        return;
                    }
                    // typeOf gives T only when the callback's own class fixes it: an anonymous new
                    // BaseCallback<Foo>() {} yields Foo, and anything else is read as Object.
                    T result = gson.fromJson(json, typeOf(callback));
                    handler.post(() -> callback.onSuccess(response, result));
                } catch (IOException | JsonParseException e) {
                    // Bad JSON is reported through onError with the HTTP code; onFailure is
                    // reached only from OkHttp's onFailure.
                    handler.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * The type argument of the callback's class, Object when it gives none.
     */
    private static Type typeOf(BaseCallback<?> callback) {
        // Only the direct superclass is inspected, so T must be fixed by the callback class's own
        // declaration.
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
