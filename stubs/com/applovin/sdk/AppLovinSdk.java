// Plain stand-in for AppLovin's AppLovinSdk (ad service, not rebuilt here).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private final String key;
    private boolean started;

    private AppLovinSdk(String key) {
        this.key = key;
    }

    /**
     * Returns a new instance each call; nothing is cached or checked, so a placeholder key works.
     */
    public static AppLovinSdk getInstance(String key, AppLovinSdkSettings settings, Context context) {
        // AppLovin reuses one instance per key.
        return new AppLovinSdk(key);
    }

    /**
     * Start call; only marks the instance as started.
     */
    public void initializeSdk() {
        started = true;
    }
}
