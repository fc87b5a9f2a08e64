/*
 * Forwards tagged messages to android.util.Log at debug, error and info level.
 */
package com.melvarex.base.util;

import android.util.Log;

/**
 * Log output of the app.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null message into the text null, so a null message does not reach
        // Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
