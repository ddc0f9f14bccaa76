// Plain stand-in for AdColony's AdColony entry point (ad service, not rebuilt here).
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    // Receives the reward of every shown ad; static, like the entry point itself.
    private static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    /**
     * No-op; nothing is checked, so placeholder ids work.
     */
    public static void configure(Activity activity, String appId, String... zoneIds) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    /**
     * Fills at once: the listener's onRequestFilled gets a fresh ad before this returns.
     */
    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        // Real AdColony fills later; here the listener runs before returning.
        if (listener != null) {
            listener.onRequestFilled(new AdColonyInterstitial());
        }
    }
}
