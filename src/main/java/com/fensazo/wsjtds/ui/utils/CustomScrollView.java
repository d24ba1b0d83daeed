/*
 * Extends ScrollView so that one listener hears every scroll change, with the new and old offsets,
 * after the view has applied it.
 */
package com.fensazo.wsjtds.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll position to its Callbacks.
 */
public class CustomScrollView extends ScrollView {
    private Callbacks mCallbacks;

    public interface Callbacks {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call comes first, so the view's own scroll handling finishes before the
        // callbacks run; with no callbacks set, the view behaves as a plain ScrollView.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
