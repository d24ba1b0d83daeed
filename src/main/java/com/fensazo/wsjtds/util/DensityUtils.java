package com.fensazo.wsjtds.util;

import android.content.Context;

/**
 * dp to pixel conversion at the screen's density.
 */
public class DensityUtils {

    public static int Dp2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10 dp at 2.75 is
        // 27.5, giving 28.
        return (int) (dp * scale + 0.5f);
    }
}
