package com.fensazo.wsjtds.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;

/**
 * Amounts as the mock-up screens show them, and the random deal numbers printed beside them.
 */
public class MoneyUtil {

    private static final Random RANDOM = new Random();

    /**
     * An amount with two decimals: "12" gives "12.00", ".5" gives "0.50", "3.456" gives "3.46".
     */
    public static String getCharge(String charge) {
        // Text that is not a number, an empty string included, throws NumberFormatException; null
        // throws NullPointerException at trim.
        return new BigDecimal(charge.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An amount with thousands separators and two decimals: "1234567.5" gives "1,234,567.50".
     */
    public static String fmtMicrometer(String charge) {
        // DecimalFormat rounds half-even by default, so "0.125" gives "0.12" here while getCharge
        // gives "0.13".
        return new DecimalFormat("#,##0.00").format(new BigDecimal(charge.trim()));
    }

    /**
     * A random number from 0 up to, but not including, max.
     */
    public static int getRandomInt(int max) {
        // max must be positive; nextInt throws IllegalArgumentException otherwise.
        return RANDOM.nextInt(max);
    }

    /**
     * A QQ withdrawal deal number: the digits of the time, then random digits, 24 in all.
     */
    public static String getQQDealNum(String time) {
        return dealNumber(time, 24);
    }

    /**
     * A 28-digit WeChat order number: the digits of the time, then random digits.
     */
    public static String getWxDeal28DealNum(String time) {
        return dealNumber(time, 28);
    }

    /**
     * A 28-digit Alipay deal number: the date of the time (yyyyMMdd), then random digits.
     */
    public static String getZfBDealNumber(String time) {
        String digits = time.replaceAll("\\D", "");
        // Only the first 8 digits of the time are kept; a time with fewer digits is used whole and
        // the rest is random.
        return dealNumber(digits.substring(0, Math.min(8, digits.length())), 28);
    }

    private static String dealNumber(String time, int length) {
        // Non-digits are dropped. Time digits past length are cut off, and a short time is padded
        // with random digits: 14 time digits give 10 random ones for a QQ number.
        StringBuilder builder = new StringBuilder(time.replaceAll("\\D", ""));
        if (builder.length() > length) {
            builder.setLength(length);
        }
        while (builder.length() < length) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
