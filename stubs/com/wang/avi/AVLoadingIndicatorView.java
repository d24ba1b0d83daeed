/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi, not served by any registry here): a spinning
 * loading indicator (the platform's indeterminate ProgressBar) that show() and hide() put on and
 * off the screen.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows at once, unlike the library, whose show() waits half a second first.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
