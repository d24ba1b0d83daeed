package com.fensazo.wsjtds.add.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A clear cover over the join screen's picker. Until an aspect has been chosen it takes every
 * touch, so nothing under it can be tapped; setIsClick(true) lets the touches through.
 */
public class MyView extends View {
    private boolean mIsClick = false;

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsClick(boolean isClick) {
        mIsClick = isClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true takes the whole touch stream, and false lets it go to the views under it.
        // Because View's own handling is skipped, a click listener on this view never fires.
        return !mIsClick;
    }
}
