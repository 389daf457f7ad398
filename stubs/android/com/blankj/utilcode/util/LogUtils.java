// Stand-in for utilcode's LogUtils: writes the joined arguments to android.util.Log, tagged with the caller's class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        String tag = new Throwable().getStackTrace()[2].getClassName();
        tag = tag.substring(tag.lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) {
                // Joined with commas here; the library lists each argument on its own line,
                // indexed.
                sb.append(", ");
            }
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        Log.println(priority, tag, sb.toString());
    }
}
