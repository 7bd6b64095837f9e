/*
 * Writes SDK messages to logcat under one tag, with debug output gated by a switch and errors
 * always written.
 */
package com.zalvonix.sdk.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "SDKAgent";

    /**
     * Off by default; AppContext.setDebug switches it.
     */
    public static boolean enabled = false;

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Joins the non-null parts with spaces into one line.
     */
    public static void log(String... parts) {
        if (!enabled) return;
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            // Example: log("a", null, "b") writes "a b", and all-null parts write an empty line.
            if (part == null) continue;
            if (line.length() > 0) line.append(' ');
            line.append(part);
        }
        Log.d(TAG, line.toString());
    }

    public static void logDetail(String msg) {
        // The same as log with a single part, so it is also gated by enabled.
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
