/*
 * Shows the shared date picker layout at the bottom of the screen with the year, month and day
 * wheels hidden. The hour, minute and second wheels run 0–23, 0–59 and 0–59. The select button
 * first dismisses the dialog, then passes the wheels' values to the listener given at construction
 * as a zero-padded "HH:mm:ss" string. setCurentTime can preset the wheels before the dialog is
 * shown.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.fensazo.wsjtds.R;

import java.util.Locale;

/**
 * Picks a time of day as "HH:mm:ss" and hands it to the OnOkClickListener.
 */
public class TimeHMSPickDialog extends Dialog {

    public interface OnOkClickListener {
        void OnClick(String time);
    }

    private final NumberPicker npHour;
    private final NumberPicker npMinute;
    private final NumberPicker npSecond;

    public TimeHMSPickDialog(Context context, OnOkClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.np_year).setVisibility(View.GONE);
        findViewById(R.id.np_month).setVisibility(View.GONE);
        findViewById(R.id.np_day).setVisibility(View.GONE);
        npHour = findViewById(R.id.np_hour);
        npMinute = findViewById(R.id.np_minute);
        npSecond = findViewById(R.id.np_second);
        // Made visible explicitly here, whatever its visibility is in the shared layout.
        npSecond.setVisibility(View.VISIBLE);
        setRange(npHour, 23);
        setRange(npMinute, 59);
        setRange(npSecond, 59);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_select).setOnClickListener(v -> {
            dismiss();
            // listener must not be null. Example: wheels at 9, 5 and 0 give "09:05:00".
            listener.OnClick(String.format(Locale.CHINA, "%02d:%02d:%02d",
                    npHour.getValue(), npMinute.getValue(), npSecond.getValue()));
        });
    }

    private static void setRange(NumberPicker picker, int max) {
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // The formatter only pads the labels on screen; getValue still returns plain ints, which
        // the select handler pads again.
        picker.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
    }

    /**
     * Sets the wheels to a "HH:mm:ss" time; fields that are missing or unreadable stay as they are.
     */
    public void setCurentTime(String time) {
        // A null time throws here. Example: "7:3" sets hour 7 and minute 3 and leaves the seconds
        // as they are; "aa:15:30" skips the hour and sets 15 and 30. Fields after the third are
        // ignored.
        String[] fields = time.split(":");
        NumberPicker[] pickers = {npHour, npMinute, npSecond};
        for (int i = 0; i < fields.length && i < pickers.length; i++) {
            try {
                pickers[i].setValue(Integer.parseInt(fields[i].trim()));
            } catch (NumberFormatException ignored) {
                // left as it is
            }
        }
    }
}
