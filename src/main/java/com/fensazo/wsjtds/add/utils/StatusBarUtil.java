package com.fensazo.wsjtds.add.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.githang.statusbar.StatusBarCompat;

/**
 * Colours the status bar with a colour resource; a light colour gets dark icons.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        // Luminance above 0.5 counts as light and gets dark icons. White (1.0) gets dark icons and
        // black (0.0) light ones.
        StatusBarCompat.setStatusBarColor(activity, color, ColorUtils.calculateLuminance(color) > 0.5);
    }
}
