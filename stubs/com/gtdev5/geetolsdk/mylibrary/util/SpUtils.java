/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary): get/put of the app's
 * SharedPreferences (the default preferences file), written from this project's calls alone.
 * Needs Utils.init(Context) first.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static SpUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance() {
        Context context = Utils.context();
        // A new application (a new process, or a new test) gets the preferences of its own.
        if (instance == null || instance.context != context) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
