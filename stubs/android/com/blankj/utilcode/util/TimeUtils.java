// Stand-in for utilcode's TimeUtils: current time, formatting with the default pattern "yyyy-MM-dd HH:mm:ss", spans to now.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] UNITS = {"天", "小时", "分钟", "秒", "毫秒"};
    private static final long[] UNIT_MILLIS = {86400000L, 3600000L, 60000L, 1000L, 1L};

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String millis2String(long millis) {
        return millis2String(millis, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The span from now to time ("yyyy-MM-dd HH:mm:ss"), negative for the past. Precision counts from days:
     * 1 is days, 2 adds hours, 3 minutes, 4 seconds, 5 milliseconds. Zero units are left out, and a span
     * shorter than the smallest shown unit gives "", e.g. "-2天3小时" for precision 3.
     */
    public static String getFitTimeSpanByNow(String time, int precision) {
        long span;
        try {
            span = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime() - getNowMills();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        StringBuilder sb = new StringBuilder();
        long rest = Math.abs(span);
        for (int i = 0; i < Math.min(precision, UNITS.length); i++) {
            long count = rest / UNIT_MILLIS[i];
            rest -= count * UNIT_MILLIS[i];
            if (count > 0) {
                sb.append(count).append(UNITS[i]);
            }
        }
        return sb.length() > 0 && span < 0 ? "-" + sb : sb.toString();
    }
}
