/*
 * A small working replacement for the Fyber SDK class com.fyber.utils.ApiLevel, which no
 * package registry serves.
 */
package com.fyber.utils;

import android.os.Build;

/**
 * Checks on the device's Android API level
 */
public final class ApiLevel {

    private ApiLevel() {}

    /**
     * @param level an Android API level
     * @return true if the device runs an API level below the given one
     */
    public static boolean isLowerThan(int level) {
        return Build.VERSION.SDK_INT < level;
    }
}
