/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: short and long toasts on the application Context.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(String text) {
        Toast.makeText(Utils.context(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(Utils.context(), text, Toast.LENGTH_LONG).show();
    }
}
