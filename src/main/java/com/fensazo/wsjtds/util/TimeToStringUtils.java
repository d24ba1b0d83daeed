package com.fensazo.wsjtds.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Times written the way the mock-up screens show them.
 */
public class TimeToStringUtils {

    /**
     * Indexed by DAY_OF_WEEK - 1, since Calendar counts Sunday as 1.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String geFormatTime(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    public static String getCurentTime(String pattern) {
        return geFormatTime(Calendar.getInstance(), pattern);
    }

    /**
     * A call length in seconds as "mm:ss", or "HH:mm:ss" from one hour on: 75 gives "01:15".
     */
    public static String getTime(int seconds) {
        int hours = seconds / 3600;
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05".
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /**
     * The time of a row in the WeChat chat list: "HH:mm" today, "昨天" yesterday, the weekday within
     * the last week, else "yy/M/d".
     */
    public static String getWxMainPageTimeString(Calendar calendar) {
        int daysAgo = daysBeforeToday(calendar);
        // A later day gives a negative count and is shown like today.
        if (daysAgo <= 0) {
            return geFormatTime(calendar, "HH:mm");
        } else if (daysAgo == 1) {
            return "昨天";
        } else if (daysAgo < 7) {
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return geFormatTime(calendar, "yy/M/d");
    }

    /**
     * The time line between chat messages: the day ("昨天", a weekday within the last week, or
     * "yyyy年M月d日"; nothing for today), then the clock time. A negative mode is the 12-hour
     * clock, the time led by part (上午 or 下午, as picked; when empty, from the hour); any other
     * mode is the 24-hour clock.
     */
    public static String getWxChatTimeString(Calendar calendar, String part, int mode) {
        int daysAgo = daysBeforeToday(calendar);
        String day;
        if (daysAgo <= 0) {
            day = "";
        } else if (daysAgo == 1) {
            day = "昨天 ";
        } else if (daysAgo < 7) {
            day = WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " ";
        } else {
            day = geFormatTime(calendar, "yyyy年M月d日") + " ";
        }
        if (mode >= 0) {
            return day + geFormatTime(calendar, "HH:mm");
        }
        if (part == null || part.isEmpty()) {
            part = calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "上午" : "下午";
        }
        // "h:mm" has no leading zero. With an empty part, 14:05 gives "下午2:05". A given part is
        // used as is, even when it disagrees with the hour.
        return day + part + geFormatTime(calendar, "h:mm");
    }

    private static int daysBeforeToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) calendar.clone();
        for (Calendar c : new Calendar[]{today, day}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounded, not cut, because a day across a daylight-saving change lasts 23 or 25 hours: 23
        // / 24 = 0.96 still counts as 1 day.
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000d);
    }
}
