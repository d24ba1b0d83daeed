/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by any registry here): what an
 * IndicatorSeekBar reports while it is dragged and when the drag starts and ends.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
