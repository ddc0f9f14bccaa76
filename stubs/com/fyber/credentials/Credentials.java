/*
 * A small working replacement for the Fyber SDK class com.fyber.credentials.Credentials,
 * which no package registry serves.
 */
package com.fyber.credentials;

/**
 * The app id and security token of an app; immutable.
 */
public final class Credentials {

    private final String appId;
    private final String securityToken;

    /**
     * @param appId the application id
     * @param securityToken the security token, may be null or empty
     */
    public Credentials(String appId, String securityToken) {
        this.appId = appId;
        this.securityToken = securityToken;
    }

    /**
     * @return the application id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @return the security token, may be null or empty
     */
    public String getSecurityToken() {
        return securityToken;
    }
}
