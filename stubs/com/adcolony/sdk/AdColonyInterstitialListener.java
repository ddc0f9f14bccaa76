// Plain stand-in for AdColony's AdColonyInterstitialListener (ad service, not rebuilt here).
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    /**
     * An ad was filled.
     */
    public abstract void a(AdColonyInterstitial ad);

    /**
     * An ad is expiring. Empty here, and the stand-in never calls it.
     */
    public void c(AdColonyInterstitial ad) {
    }
}
