/*
 * Stand-in for the old ImmersionBar 2.x name (com.gyf.barlibrary, not served by any registry
 * here): hands on to the served ImmersionBar 3.2.2 (com.gyf.immersionbar), whose builder has the
 * same calls (fitsSystemWindows, transparentStatusBar, statusBarDarkFont, init).
 */
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {

    /**
     * Returns the 3.x builder, unlike ImmersionBar 2.x, whose with returns
     * com.gyf.barlibrary.ImmersionBar.
     */
    public static com.gyf.immersionbar.ImmersionBar with(Activity activity) {
        return com.gyf.immersionbar.ImmersionBar.with(activity);
    }
}
