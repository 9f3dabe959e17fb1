package com.evrivik.tools.common.log.core;

import android.util.Log;

import java.util.Locale;

public class Logger {
    /**
     * Turns off every level at once; the check runs before the tag is built, so a disabled call
     * does no stack walk.
     */
    public static boolean enabled = true;

    /**
     * Send a VERBOSE log message
     */
    public static void verbose(String msg) {
        if (enabled) {
            android.util.Log.v(callerTag(), msg);
        }
    }

    /**
     * Send a DEBUG log message
     */
    public static void debug(String msg) {
        if (enabled) {
            android.util.Log.d(callerTag(), msg);
        }
    }

    /**
     * Send a WARN log message
     */
    public static void warn(String msg) {
        if (enabled) {
            android.util.Log.w(callerTag(), msg);
        }
    }

    /**
     * Send a WARN log message
     */
    public static void warn(Throwable t) {
        if (enabled) {
            android.util.Log.w(callerTag(), t);
        }
    }

    /**
     * Send a WARN log message
     */
    public static void warn(String msg, Throwable t) {
        if (enabled) {
            android.util.Log.w(callerTag(), msg, t);
        }
    }

    /**
     * Send a ERROR log message
     */
    public static void error(String msg) {
        if (enabled) {
            android.util.Log.e(callerTag(), msg);
        }
    }

    /**
     * Send a ERROR log message
     */
    public static void error(Throwable t) {
        if (enabled) {
            android.util.Log.e(callerTag(), Log.getStackTraceString(t));
        }
    }

    /**
     * Send a ERROR log message
     */
    public static void error(String msg, Throwable t) {
        if (enabled) {
            android.util.Log.e(callerTag(), msg, t);
        }
    }

    private static String callerTag() {
        // Index 4 skips getStackTrace, callerTag and the public log method to reach their caller.
        // This holds only while each log method calls callerTag directly.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String tmp = caller.getClassName();
        // Keeps only the simple class name, e.g. com.a.Foo becomes Foo, which gives the tag
        // Foo.run(L:12).
        String tmpName = tmp.substring(tmp.lastIndexOf(".") + 1);
        return String.format(Locale.getDefault(), "%s.%s(L:%d)", tmpName, caller.getMethodName(), caller.getLineNumber());
    }
}
