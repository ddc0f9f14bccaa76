/*
 * A small working replacement for the Fyber SDK class com.fyber.utils.StringUtils, which no
 * package registry serves.
 */
package com.fyber.utils;

/**
 * String checks
 */
public final class StringUtils {

    private StringUtils() {}

    /**
     * @return true if the string is null or has length zero
     */
    public static boolean nullOrEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * @return true if the string is neither null nor empty
     */
    public static boolean notNullNorEmpty(String string) {
        return !nullOrEmpty(string);
    }
}
