/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: JSON text to an object of the given class.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T getFromClass(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
