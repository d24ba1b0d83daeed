/*
 * getScreenWidth reads the resources' display metrics, the area the app draws in. The real sizes
 * come from the default display's getRealMetrics, which also counts the system bars. Each call
 * fills fresh metrics.
 */
package com.fensazo.wsjtds.add.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in pixels: the app's drawing width, and the whole panel including the system bars.
 */
public class ScreenInfoUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getRealWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * The context must supply WINDOW_SERVICE.
     */
    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
