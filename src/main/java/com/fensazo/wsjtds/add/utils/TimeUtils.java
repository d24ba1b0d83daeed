package com.fensazo.wsjtds.add.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The current time, and time stamps of the form the app's service sends ("yyyy-MM-dd HH:mm:ss").
 */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time stamp.
     */
    public static long parseTimeStamp(String time) throws ParseException {
        // A new SimpleDateFormat is made each call, since the class is not thread-safe. The text
        // is read in the device's time zone. Text that does not match throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
    }
}
