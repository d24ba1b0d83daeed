/*
 * The view keeps the chosen step in grade, from 0 to grades, and keeps thumbX as the finger's x
 * while dragging, or -1 when the thumb rests on its step. Steps are spaced evenly along a
 * horizontal line. onTouchEvent clamps the finger to that line and follows it while moving; on
 * release or cancel it snaps to the nearest step and reports minSize + grade*STEP. setFontSize
 * maps a size back to a step.
 */
package com.fensazo.wsjtds.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A font-size slider: a line of steps 2sp apart from the smallest size (android:min in the layout,
 * 10 if not given) to the largest (android:max, 28 if not given). The size the thumb is let go at
 * is reported to the listener.
 */
public class FontResizeView extends View {

    public interface OnFontChangeListener {
        void onFontChangeListener(float fontSize);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int STEP = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int minSize;
    /**
     * Number of intervals, not ticks, and at least 1 so the divisions by grades never divide by
     * zero; with 10..28 it is (28-10)/2 = 9, giving 10 ticks.
     */
    private final int grades;
    private int grade;
    /**
     * -1 means no drag is in progress; onDraw then places the thumb from grade.
     */
    private float thumbX = -1;
    private OnFontChangeListener listener;

    public FontResizeView(Context context) {
        this(context, null);
    }

    public FontResizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontResizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The raw android:min and android:max attributes must be plain integers; when an attribute
        // is absent the default 10 or 28 is used.
        int min = attrs == null ? 10 : attrs.getAttributeIntValue(ANDROID_NS, "min", 10);
        int max = attrs == null ? 28 : attrs.getAttributeIntValue(ANDROID_NS, "max", 28);
        minSize = min;
        grades = Math.max(1, (max - min) / STEP);
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to the step nearest size, without telling the listener.
     */
    public void setFontSize(float size) {
        // With minSize 10, a size of 17 gives (17-10)/2 = 3.5, which rounds to step 4 (18sp); the
        // result is clamped to 0..grades.
        grade = Math.max(0, Math.min(grades, Math.round((size - minSize) / STEP)));
        // Clears any drag position so the next onDraw puts the thumb on the new step.
        thumbX = -1;
        invalidate();
    }

    private float lineStart() {
        // Both ends of the line sit half the view height inside the padding.
        return getPaddingLeft() + getHeight() / 2f;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - getHeight() / 2f;
    }

    private float gradeX(int g) {
        return lineStart() + (lineEnd() - lineStart()) * g / grades;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#999999"));
        paint.setStrokeWidth(density);
        canvas.drawLine(lineStart(), centerY, lineEnd(), centerY, paint);
        for (int g = 0; g <= grades; g++) {
            canvas.drawLine(gradeX(g), centerY - 4 * density, gradeX(g), centerY + 4 * density, paint);
        }
        paint.setColor(Color.parseColor("#222222"));
        paint.setTextSize(12 * density);
        canvas.drawText("A", lineStart() - paint.measureText("A") / 2, centerY - 10 * density, paint);
        paint.setTextSize(20 * density);
        canvas.drawText("A", lineEnd() - paint.measureText("A") / 2, centerY - 10 * density, paint);
        // While dragging, the thumb follows the finger; otherwise it sits on its step.
        float x = thumbX >= 0 ? thumbX : gradeX(grade);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, centerY, 10 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#07C160"));
        // The same radius is drawn twice: a white disc, then a green outline over it.
        canvas.drawCircle(x, centerY, 10 * density, paint);
        // Set back to FILL so the white disc in the next frame is filled.
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamping makes touches beyond either end count as the first or last step.
        float x = Math.max(lineStart(), Math.min(lineEnd(), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                grade = Math.round((x - lineStart()) / (lineEnd() - lineStart()) * grades);
                thumbX = -1;
                if (listener != null) {
                    listener.onFontChangeListener(minSize + grade * STEP);
                }
                break;
            default:
                thumbX = x;
                break;
        }
        invalidate();
        // Returning true consumes ACTION_DOWN, so the moves and the release that follow come to
        // this view.
        return true;
    }
}
