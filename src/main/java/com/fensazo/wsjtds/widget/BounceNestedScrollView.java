/*
 * Adds a rubber-band overscroll to a NestedScrollView by moving its first child with translationY
 * instead of scrolling. dispatchTouchEvent records where each press starts. onTouchEvent turns
 * each move at an edge into half as much translation and consumes it, and UP or CANCEL animates
 * the child back.
 */
package com.fensazo.wsjtds.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose content follows the finger (at half its pace) past the top and the
 * bottom, and springs back when let go.
 */
public class BounceNestedScrollView extends NestedScrollView {

    private float lastY;

    public BounceNestedScrollView(Context context) {
        super(context);
    }

    public BounceNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Set in dispatchTouchEvent because that method sees every DOWN, even one a child consumes
        // before onTouchEvent would run.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float offset = content.getTranslationY();
                // A pull down starts only at the top edge. The clamp at 0 stops a reversed pull at
                // its starting point: offset 20 with dy -60 gives 0, not -10.
                if (offset > 0 || (offset == 0 && dy > 0 && !canScrollVertically(-1))) {
                    content.setTranslationY(Math.max(0, offset + dy / 2));
                    return true;
                }
                if (offset < 0 || (offset == 0 && dy < 0 && !canScrollVertically(1))) {
                    content.setTranslationY(Math.min(0, offset + dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(300).start();
                }
                break;
            default:
                break;
        }
        // UP and CANCEL still reach the superclass so that its own drag tracking ends.
        return super.onTouchEvent(ev);
    }
}
