// Plain stand-in for Fyber's Fyber start-up builder (ad service, not rebuilt here).
package com.fyber;

import android.app.Activity;

import com.fyber.credentials.Credentials;
import com.fyber.mediation.MediationCoordinator;

public class Fyber {

    private final String appId;
    private final Activity activity;
    private String securityToken;

    private Fyber(String appId, Activity activity) {
        this.appId = appId;
        this.activity = activity;
    }

    /**
     * Returns a new builder for the app id; nothing starts until b() is called.
     */
    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId, activity);
    }

    /**
     * Sets the security token and returns this builder.
     */
    public Fyber b(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    /**
     * Starts the SDK with the app id and token, then starts mediation for the activity.
     */
    public Settings b() {
        Sdk.init(new Credentials(appId, securityToken));
        MediationCoordinator.instance.start(activity);
        return new Settings();
    }

    /**
     * Settings returned by b(); the two flags are only stored.
     */
    public static class Settings {

        private boolean a;
        private boolean b;

        public Settings a(boolean value) {
            this.a = value;
            return this;
        }

        public Settings b(boolean value) {
            this.b = value;
            return this;
        }
    }
}
