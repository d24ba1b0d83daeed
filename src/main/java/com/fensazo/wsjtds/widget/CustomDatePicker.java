package com.fensazo.wsjtds.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.fensazo.wsjtds.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time picker along the bottom of the screen (year, month, day, hour, minute and, when
 * asked, second), kept between a start and an end time. The picked time goes to the ResultHandler
 * as text and as a Calendar.
 * <p>
 * Times given to it are read in mCurrent_Format when a screen has set one, else as
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". The text handed back is in
 * mCurrent_Change_Format when set, else "yyyy-MM-dd HH:mm" (with ":ss" when seconds are shown, and
 * the date alone when the time is hidden).
 */
public class CustomDatePicker {

    /**
     * Static, so shared by every picker. A value set by one screen stays until it is set back to
     * "".
     */
    public static String mCurrent_Format = "";
    public static String mCurrent_Change_Format = "";

    public interface ResultHandler {
        void handle(String time, Calendar calendar);
    }

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private final ResultHandler handler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    protected final Dialog dialog;
    protected final NumberPicker npPart;
    protected final NumberPicker npHour;
    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final NumberPicker npDay;
    private final NumberPicker npMinute;
    private final NumberPicker npSecond;
    private boolean showTime = true;
    private boolean showSeconds;

    public CustomDatePicker(Context context, ResultHandler handler, String startTime, String endTime) {
        this.handler = handler;
        startCalendar = parse(startTime);
        endCalendar = parse(endTime);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        npPart = dialog.findViewById(R.id.np_part);
        npYear = dialog.findViewById(R.id.np_year);
        npMonth = dialog.findViewById(R.id.np_month);
        npDay = dialog.findViewById(R.id.np_day);
        npHour = dialog.findViewById(R.id.np_hour);
        npMinute = dialog.findViewById(R.id.np_minute);
        npSecond = dialog.findViewById(R.id.np_second);
        npYear.setMinValue(startCalendar.get(Calendar.YEAR));
        // The end year is never below the start year, so the range can't be reversed.
        npYear.setMaxValue(Math.max(startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR)));
        setRange(npMonth, 1, 12);
        // 31 only until updateDays narrows it to the month.
        setRange(npDay, 1, 31);
        setRange(npHour, 0, 23);
        setRange(npMinute, 0, 59);
        setRange(npSecond, 0, 59);
        // The days follow the month: February of a leap year has 29.
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> updateDays();
        npYear.setOnValueChangedListener(monthChanged);
        npMonth.setOnValueChangedListener(monthChanged);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_select).setOnClickListener(v -> {
            // A time outside the range is moved to the start or the end.
            Calendar calendar = clamp(getSelected());
            dialog.dismiss();
            deliver(calendar);
        });
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Two digits, so 5 shows as "05".
        picker.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
    }

    /**
     * Opens the picker at time, kept between the start and the end.
     */
    public void show(String time) {
        Calendar calendar = clamp(parse(time));
        npYear.setValue(calendar.get(Calendar.YEAR));
        // Calendar counts months from 0; the wheel counts from 1.
        npMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        // Done before the day is set, so the day is held to this month's length.
        updateDays();
        npDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        showHourOfDay(calendar.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(calendar.get(Calendar.MINUTE));
        npSecond.setValue(calendar.get(Calendar.SECOND));
        dialog.show();
    }

    /**
     * Whether the wheels run round from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        for (NumberPicker picker : new NumberPicker[]{npPart, npYear, npMonth, npDay, npHour, npMinute, npSecond}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * Whether hours and minutes are picked too (they are unless turned off).
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
        npHour.setVisibility(show ? View.VISIBLE : View.GONE);
        npMinute.setVisibility(show ? View.VISIBLE : View.GONE);
        npSecond.setVisibility(show && showSeconds ? View.VISIBLE : View.GONE);
        // The part column shows only when it has its labels, as the 12-hour subclass sets them.
        npPart.setVisibility(show && npPart.getDisplayedValues() != null ? View.VISIBLE : View.GONE);
    }

    public void showSecondTime(boolean show) {
        showSeconds = show;
        npSecond.setVisibility(show && showTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the picked time on.
     */
    protected void deliver(Calendar calendar) {
        handler.handle(format(calendar), calendar);
    }

    protected int selectedHourOfDay() {
        return npHour.getValue();
    }

    protected void showHourOfDay(int hourOfDay) {
        npHour.setValue(hourOfDay);
    }

    protected String format(Calendar calendar) {
        String pattern;
        if (!TextUtils.isEmpty(mCurrent_Change_Format)) {
            pattern = mCurrent_Change_Format;
        } else if (!showTime) {
            pattern = "yyyy-MM-dd";
        } else {
            pattern = showSeconds ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    private Calendar getSelected() {
        Calendar calendar = Calendar.getInstance();
        // Cleared so the milliseconds, and anything not set below, are zero.
        calendar.clear();
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue(),
                selectedHourOfDay(), npMinute.getValue(), showSeconds ? npSecond.getValue() : 0);
        return calendar;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        // February 2024 gives 29, February 2023 gives 28.
        npDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.before(startCalendar)) {
            // Copies, so the bounds can't be changed through the returned time.
            return (Calendar) startCalendar.clone();
        }
        if (calendar.after(endCalendar)) {
            return (Calendar) endCalendar.clone();
        }
        return calendar;
    }

    /**
     * The time in text, or now when it can't be read.
     */
    private static Calendar parse(String time) {
        // Also used for the start and end times: one that can't be read becomes now.
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(time)) {
            return calendar;
        }
        if (!TextUtils.isEmpty(mCurrent_Format)) {
            try {
                calendar.setTime(new SimpleDateFormat(mCurrent_Format, Locale.CHINA).parse(time));
                return calendar;
            } catch (ParseException ignored) {
                // read with the plain patterns below
            }
        }
        // The longest pattern goes first, because parse ignores text after a match: "yyyy-MM-dd"
        // alone would read a full time and drop the hours.
        for (String pattern : PATTERNS) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
                return calendar;
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return calendar;
    }
}
