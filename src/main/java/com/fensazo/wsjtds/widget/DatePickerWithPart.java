package com.fensazo.wsjtds.widget;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

/**
 * The date and time picker of CustomDatePicker for chat time lines. A negative mode picks on the
 * 12-hour clock, with a part column (上午/下午) that is handed back with the time; any other mode
 * is the 24-hour clock, and the part handed back is empty.
 */
public class DatePickerWithPart extends CustomDatePicker {

    public interface ResultHandler {
        void handle(String time, Calendar calendar, String part);
    }

    private static final String[] PARTS = {"上午", "下午"};

    private final ResultHandler partHandler;
    private final boolean twelveHour;

    public DatePickerWithPart(Context context, ResultHandler handler, String startTime, String endTime, int mode) {
        // There is no parent handler, because deliver is overridden and hands the time to
        // partHandler.
        super(context, null, startTime, endTime);
        partHandler = handler;
        twelveHour = mode < 0;
        if (twelveHour) {
            npPart.setMinValue(0);
            npPart.setMaxValue(PARTS.length - 1);
            npPart.setDisplayedValues(PARTS);
            npPart.setVisibility(View.VISIBLE);
            // The hour wheel runs 1–12 in place of 0–23.
            npHour.setMinValue(1);
            npHour.setMaxValue(12);
        }
    }

    @Override
    protected int selectedHourOfDay() {
        if (!twelveHour) {
            return super.selectedHourOfDay();
        }
        // 12 上午 is midnight, 12 下午 noon.
        return npHour.getValue() % 12 + npPart.getValue() * 12;
    }

    @Override
    protected void showHourOfDay(int hourOfDay) {
        if (!twelveHour) {
            super.showHourOfDay(hourOfDay);
            return;
        }
        // Hour 0 shows as 上午 12, and 13 as 下午 1.
        npPart.setValue(hourOfDay / 12);
        npHour.setValue(hourOfDay % 12 == 0 ? 12 : hourOfDay % 12);
    }

    @Override
    protected void deliver(Calendar calendar) {
        // The part comes from the time after clamping, so it matches the time handed back.
        String part = twelveHour ? PARTS[calendar.get(Calendar.HOUR_OF_DAY) / 12] : "";
        partHandler.handle(format(calendar), calendar, part);
    }
}
