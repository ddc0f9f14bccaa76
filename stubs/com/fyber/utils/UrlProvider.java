/*
 * A small working replacement for the Fyber SDK class com.fyber.utils.UrlProvider, which no
 * package registry serves.
 */
package com.fyber.utils;

/**
 * Provides the base URL of the SDK's server. It points at this machine unless the Java system
 * property "fyber.base.url" says otherwise, so no outside host is called by default.
 */
public final class UrlProvider {

    /**
     * The system property that overrides the base URL
     */
    private static final String BASE_URL_PROPERTY = "fyber.base.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private UrlProvider() {}

    /**
     * @param key what the URL is for (EventReporter passes the app id); it is ignored, as one
     *            base URL serves every request
     * @return the base URL
     */
    public static String getBaseUrl(String key) {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }
}
