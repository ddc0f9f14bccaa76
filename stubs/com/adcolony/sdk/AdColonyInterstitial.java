// Plain stand-in for AdColony's AdColonyInterstitial (ad service, not rebuilt here).
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private boolean expired;

    AdColonyInterstitial() {
    }

    /**
     * Shows nothing and ends at once as a fully watched view: the ad expires and the registered
     * reward listener gets an amount of 1. An expired ad shows nothing and pays nothing.
     * The interstitial listener's onExpiring is not called on expiry.
     */
    public void show() {
        if (expired) {
            return;
        }
        expired = true;
        AdColonyRewardListener listener = AdColony.getRewardListener();
        if (listener != null) {
            // Real AdColony pays the zone's configured reward instead.
            listener.onReward(new AdColonyReward(1));
        }
    }

    /**
     * True once the ad has been shown.
     */
    public boolean isExpired() {
        return expired;
    }
}
