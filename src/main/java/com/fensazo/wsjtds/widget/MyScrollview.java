/*
 * Only the vertical offsets reach the single listener set by setListener, and only after
 * ScrollView has handled the change; horizontal offsets are dropped.
 */
package com.fensazo.wsjtds.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll: the previous and the current scroll offset.
 */
public class MyScrollview extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int oldScrollY, int scrollY);
    }

    private OnScrollListener listener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // The old offset comes first here, the reverse of the order in onScrollChanged's own
            // parameters.
            listener.onScroll(oldt, t);
        }
    }
}
