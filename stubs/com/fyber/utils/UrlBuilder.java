/*
 * A small working replacement for the Fyber SDK class com.fyber.utils.UrlBuilder, which no
 * package registry serves.
 */
package com.fyber.utils;

import com.fyber.credentials.Credentials;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a request URL: the base URL with the app id, the device details from
 * {@link HostInfo} and the added parameters as its URL-encoded query, sorted by name. With a
 * security token, a "signature" parameter is added: the SHA-1 hex of the query followed by
 * "&" and the token, so the token itself is never sent.
 */
public final class UrlBuilder {

    private final String baseUrl;
    private final String securityToken;
    private final Map<String, String> parameters = new TreeMap<String, String>();

    private UrlBuilder(String baseUrl, Credentials credentials) {
        this.baseUrl = baseUrl;
        this.securityToken = credentials != null ? credentials.getSecurityToken() : null;
        putParameter("os_version", HostInfo.getOsVersion());
        putParameter("app_bundle_name", HostInfo.getPackageName());
        if (credentials != null) {
            putParameter("appid", credentials.getAppId());
        }
    }

    /**
     * @param baseUrl the base URL, not null
     * @param credentials the credentials to add; may be null
     * @return a new builder
     */
    public static UrlBuilder newBuilder(String baseUrl, Credentials credentials) {
        if (baseUrl == null) {
            throw new IllegalArgumentException("Base URL cannot be null.");
        }
        return new UrlBuilder(baseUrl, credentials);
    }

    /**
     * Adds parameters, replacing ones with the same name; also works after build
     * @param parameters the parameters, may be null; entries with a null name or value are skipped
     * @return this builder
     */
    public UrlBuilder addParameters(Map<String, String> parameters) {
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (entry.getKey() != null) {
                    putParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    /**
     * Nothing is frozen: parameters may still be added, and {@link #getUrl()} includes them.
     * @return this builder
     */
    public UrlBuilder build() {
        return this;
    }

    /**
     * @return the request URL with all the parameters added so far
     */
    public String getUrl() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        if (StringUtils.notNullNorEmpty(securityToken)) {
            String signature = sha1Hex(query + "&" + securityToken);
            query.append(query.length() > 0 ? "&" : "").append("signature=").append(signature);
        }
        if (query.length() == 0) {
            return baseUrl;
        }
        String separator;
        if (baseUrl.indexOf('?') < 0) {
            separator = "?";
        } else if (baseUrl.endsWith("?") || baseUrl.endsWith("&")) {
            separator = "";
        } else {
            separator = "&";
        }
        return baseUrl + separator + query;
    }

    @Override
    public String toString() {
        return getUrl();
    }

    private void putParameter(String name, String value) {
        if (value != null) {
            parameters.put(name, value);
        }
    }

    /**
     * Percent-encodes a query name or value as UTF-8 (spaces as %20)
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8")
                    .replace("+", "%20")
                    .replace("*", "%2A")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
