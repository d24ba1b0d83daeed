/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: the callback of a request to the service. T is the type that the answer's JSON
 * is read into (the type argument that the caller's subclass gives).
 */
package com.gtdev5.geetolsdk.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {

    /**
     * Before the request goes out, on the caller's thread.
     */
    public abstract void onRequestBefore();

    /**
     * The request could not be made.
     */
    public abstract void onFailure(Request request, Exception e);

    /**
     * An answer, read into T.
     */
    public abstract void onSuccess(Response response, T t);

    /**
     * An answer with an error code, or one that could not be read into T.
     */
    public abstract void onError(Response response, int code, Exception e);
}
