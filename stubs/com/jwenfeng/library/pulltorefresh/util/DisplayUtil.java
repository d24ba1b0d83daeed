/*
 * Stand-in for the PullToRefreshLayout library (com.jwenfeng.library.pulltorefresh, not served by
 * any registry here): dp to pixel conversion on the context's display density.
 */
package com.jwenfeng.library.pulltorefresh.util;

import android.content.Context;

public class DisplayUtil {

    public static int dp2Px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
