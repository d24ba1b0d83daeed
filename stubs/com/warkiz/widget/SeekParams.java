/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by any registry here): one change
 * of an IndicatorSeekBar: the bar, its progress and whether the user made it.
 */
package com.warkiz.widget;

/**
 * Has only three of the library's fields: no progressFloat, thumbPosition or tickText.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
