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
     * Returns a new builder for the app id; nothing starts until start() is called.
     */
    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId, activity);
    }

    /**
     * Sets the security token and returns this builder.
     */
    public Fyber withSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    /**
     * Starts the SDK with the app id and token, then starts mediation for the activity.
     */
    public Settings start() {
        Sdk.init(new Credentials(appId, securityToken));
        MediationCoordinator.instance.start(activity);
        return new Settings();
    }

    /**
     * Settings returned by start(); the two flags are only stored.
     */
    public static class Settings {

        /**
         * Real Fyber shows a toast on reward or completion when set; here unused.
         */
        private boolean notifyUserOnReward;
        private boolean notifyUserOnCompletion;

        public Settings notifyUserOnReward(boolean value) {
            this.notifyUserOnReward = value;
            return this;
        }

        public Settings notifyUserOnCompletion(boolean value) {
            this.notifyUserOnCompletion = value;
            return this;
        }
    }
}
