package com.fensazo.wsjtds.picedit.marker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that, when it has a left icon, centres the icon and the text together across its
 * width (the text's gravity being start).
 */
public class DrawableLeftCenterTextView extends TextView {

    public DrawableLeftCenterTextView(Context context) {
        super(context);
    }

    public DrawableLeftCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left == null) {
            super.onDraw(canvas);
            return;
        }
        // The icon, the gap and the text on one line, e.g. 24 + 8 + 100 = 132 px.
        float contentWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding()
                + getPaint().measureText(getText().toString());
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
        // save and restore keep the shift from reaching later drawing.
        canvas.save();
        // Shifts by half the free space, e.g. (300 - 132) / 2 = 84. When the text is wider than
        // the space, the shift is clamped to 0.
        canvas.translate(Math.max(0, space / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
