/*
 * Wraps android.util.Log at the debug, error, info, verbose and warning levels behind a single
 * switch, Constants.ENABLE_APP_LOGS, which every method that reaches Log checks first. Overloads
 * taking an Object use the simple name of its runtime class as the tag. Except for e(Object,
 * String, Exception), they delegate to the String-tag overloads. A message that Utils.Str.isEmpty
 * reports as empty is logged as "Missing message".
 */
package com.cynetor.vncoredata.utils;

import android.util.Log;

public class CyneTorLog {
    private static class Constants {
        /**
         * Public and not final, so setting it to false at runtime silences every method here.
         */
        public static boolean ENABLE_APP_LOGS = true;
    }

    /**
     * Send a DEBUG log message
     *
     * @param obj target class or object
     * @param msg The message you would like logged.
     */
    public static void d(Object obj, String msg) {
        // obj must be non-null because its class supplies the tag. An anonymous class has an empty
        // simple name.
        d(obj.getClass().getSimpleName(), Utils.Str.isEmpty(msg) ? "Missing message" : msg);
    }

    public static void d(String tag, String msg) {
        if (Constants.ENABLE_APP_LOGS) {
            msg = Utils.Str.isEmpty(msg) ? "Missing message" : msg;
            Log.d(tag, msg);
        }
    }

    /**
     * A null exception logs nothing. A null exception message is logged as "Empty exception
     * message...", and the stack trace is not logged.
     */
    public static void e(Object obj, Exception e) {
        String tag = obj.getClass().getSimpleName();
        if (e != null) {
            e(tag, e.getMessage() != null ? e.getMessage() : "Empty exception message...");
        }
    }

    public static void e(Object obj, String msg) {
        e(obj.getClass().getSimpleName(), Utils.Str.isEmpty(msg) ? "Missing message" : msg);
    }

    /**
     * Unlike the other Object overloads, this one calls Log.e directly and passes the exception,
     * so its stack trace is logged.
     */
    public static void e(Object obj, String msg, Exception e) {
        if (Constants.ENABLE_APP_LOGS) {
            msg = Utils.Str.isEmpty(msg) ? "Missing message" : msg;
            Log.e(obj.getClass().getSimpleName(), msg, e);
        }
    }

    public static void e(String tag, String msg) {
        if (Constants.ENABLE_APP_LOGS) {
            msg = Utils.Str.isEmpty(msg) ? "Missing message" : msg;
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Exception e) {
        if (Constants.ENABLE_APP_LOGS) {
            msg = Utils.Str.isEmpty(msg) ? "Missing message" : msg;
            Log.e(tag, msg, e);
        }
    }

    public static void i(Object obj, String msg) {
        i(obj.getClass().getSimpleName(), Utils.Str.isEmpty(msg) ? "Missing message" : msg);
    }

    public static void i(String tag, String msg) {
        if (Constants.ENABLE_APP_LOGS) {
            msg = Utils.Str.isEmpty(msg) ? "Missing message" : msg;
            Log.i(tag, msg);
        }
    }

    public static void v(Object obj, String msg) {
        v(obj.getClass().getSimpleName(), Utils.Str.isEmpty(msg) ? "Missing message" : msg);
    }

    public static void v(String tag, String msg) {
        if (Constants.ENABLE_APP_LOGS) {
            msg = Utils.Str.isEmpty(msg) ? "Missing message" : msg;
            Log.v(tag, msg);
        }
    }

    public static void w(Object obj, String msg) {
        w(obj.getClass().getSimpleName(), Utils.Str.isEmpty(msg) ? "Missing message" : msg);
    }

    public static void w(String tag, String msg) {
        if (Constants.ENABLE_APP_LOGS) {
            msg = Utils.Str.isEmpty(msg) ? "Missing message" : msg;
            Log.w(tag, msg);
        }
    }
}
