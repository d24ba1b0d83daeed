/*
 * chosen holds the highlighted letter's index, or -1 when no finger is down. onDraw splits the
 * height into one equal cell per letter and colours and bolds the chosen one. onTouchEvent maps
 * the finger's y to a cell and reports only when the finger enters a new cell. On release or
 * cancel it clears the highlight, the background and the preview TextView.
 */
package com.fensazo.wsjtds.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z (and #) index down the side of the people list. The letter under the finger is reported
 * to the listener and shown in the given TextView while the finger is down.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /**
     * 27 entries; the cell height and the valid index range both come from this length.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    private int chosen = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (float) getHeight() / LETTERS.length;
        // The text takes 80% of a cell, but never more than 12sp, so letters still fit on a short
        // bar.
        paint.setTextSize(Math.min(cellHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#07C160") : Color.parseColor("#555555"));
            paint.setFakeBoldText(i == chosen);
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // The baseline sits half the text size below the cell's centre; with 20px cells and
            // 16px text, cell 1 gets y = 20 + (20+16)/2 = 38.
            float y = cellHeight * i + (cellHeight + paint.getTextSize()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540, y 100 gives 100/540*27 = 5, the letter F; y at or below the bottom
        // gives 27 or more, which the range check skips.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // A translucent dark background shows while the finger is down.
                setBackgroundColor(Color.parseColor("#22000000"));
                // Comparing with chosen keeps the listener from firing again while the finger
                // stays in one cell.
                if (index != chosen && index >= 0 && index < LETTERS.length) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }
}
