/*
 * A small working replacement for the Fyber SDK class com.fyber.utils.HostInfo, which no
 * package registry serves.
 */
package com.fyber.utils;

import android.content.Context;
import android.os.Build;

/**
 * Keeps the device details that go into request URLs. Both values are null until init has run.
 */
public final class HostInfo {

    private static volatile String osVersion;
    private static volatile String packageName;

    private HostInfo() {}

    /**
     * Reads the Android version and the app's package name
     * @param context any context of the app; when null only the Android version is read
     */
    public static void init(Context context) {
        osVersion = Build.VERSION.RELEASE;
        if (context != null) {
            packageName = context.getPackageName();
        }
    }

    /**
     * @return the Android version, e.g. "14", or null before init
     */
    public static String getOsVersion() {
        return osVersion;
    }

    /**
     * @return the app's package name, or null before init
     */
    public static String getPackageName() {
        return packageName;
    }
}
