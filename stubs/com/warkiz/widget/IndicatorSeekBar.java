/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by any registry here): a SeekBar
 * with a row of tick texts under it. The range comes from android:min and android:max on the
 * layout tag (default 0 to 100), the starting place from android:progress. With tick texts, the
 * ticks are spread evenly over the range and the thumb snaps to the nearest one when released;
 * e.g. android:min="1" android:max="5" with five texts gives the ticks progress 1 to 5.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final SeekBar mSeekBar;
    private final LinearLayout mTickRow;
    private final int mMin;
    private final int mMax;
    private String[] mTickTexts;
    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Reads android:min, android:max and android:progress. The library reads its own isb_min,
        // isb_max and isb_progress attributes, which are ignored here.
        mMin = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        mMax = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID, "max", 100);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(mMax - mMin);
        mSeekBar.setProgress((attrs == null ? mMin : attrs.getAttributeIntValue(ANDROID, "progress", mMin)) - mMin);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTickRow = new LinearLayout(context);
        addView(mTickRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    mListener.onSeeking(new SeekParams(IndicatorSeekBar.this, getProgress(), fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTickTexts != null) {
                    mSeekBar.setProgress(tickProgress(nearestTick()));
                }
                if (mListener != null) {
                    mListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    /** Labels the ticks, one text each, left to right; the first sits at min, the last at max. */
    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts;
        mTickRow.removeAllViews();
        for (int i = 0; i < tickTexts.length; i++) {
            TextView text = new TextView(getContext());
            text.setText(tickTexts[i]);
            int gravity = i == 0 ? Gravity.START : i == tickTexts.length - 1 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            text.setGravity(gravity);
            mTickRow.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mSeekBar.setProgress(tickProgress(nearestTick()));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    public int getProgress() {
        return mMin + mSeekBar.getProgress();
    }

    private int nearestTick() {
        if (mTickTexts == null || mTickTexts.length < 2) {
            return 0;
        }
        float step = (float) mSeekBar.getMax() / (mTickTexts.length - 1);
        return Math.round(mSeekBar.getProgress() / step);
    }

    private int tickProgress(int tick) {
        if (mTickTexts == null || mTickTexts.length < 2) {
            return 0;
        }
        return Math.round(tick * (float) mSeekBar.getMax() / (mTickTexts.length - 1));
    }
}
