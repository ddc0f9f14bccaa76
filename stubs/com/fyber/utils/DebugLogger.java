/*
 * A small working replacement for the Fyber SDK class com.fyber.utils.DebugLogger, which no
 * package registry serves.
 */
package com.fyber.utils;

import android.util.Log;

/**
 * SDK logging over android.util.Log; messages are only written when it is enabled.
 */
public final class DebugLogger {

    private DebugLogger() {}

    /**
     * @return true when the Java system property "fyber.debug" is "true"; false by default
     */
    public static boolean isEnabled() {
        return Boolean.getBoolean("fyber.debug");
    }

    /**
     * Logs a debug message when enabled
     */
    public static void debug(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, message);
        }
    }

    /**
     * Logs an info message when enabled
     */
    public static void info(String tag, String message) {
        if (isEnabled()) {
            Log.i(tag, message);
        }
    }
}
