// Plain stand-in for AppLovin's AppLovinAdDisplayListener (ad service, not rebuilt here).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    /**
     * The ad was shown.
     */
    void adDisplayed(AppLovinAd ad);

    /**
     * The ad was hidden.
     */
    void adHidden(AppLovinAd ad);
}
