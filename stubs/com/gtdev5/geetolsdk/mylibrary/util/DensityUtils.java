/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: dp to pixels.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

public class DensityUtils {

    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
