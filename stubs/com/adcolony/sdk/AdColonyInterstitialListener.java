// Plain stand-in for AdColony's AdColonyInterstitialListener (ad service, not rebuilt here).
package com.adcolony.sdk;

/**
 * Real AdColony also declares onOpened, onClosed and onRequestNotFilled.
 */
public abstract class AdColonyInterstitialListener {

    /**
     * An ad was filled.
     */
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    /**
     * An ad is expiring. Empty here, and the stand-in never calls it.
     */
    public void onExpiring(AdColonyInterstitial ad) {
    }
}
