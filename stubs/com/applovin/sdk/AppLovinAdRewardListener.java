// Plain stand-in for AppLovin's AppLovinAdRewardListener (ad service, not rebuilt here).
package com.applovin.sdk;

import java.util.Map;

/**
 * Of the one-letter members, the stand-in treats b as "reward verified" (the only one it calls,
 * after a fully watched view), a as "over quota" and c as "reward rejected".
 */
public interface AppLovinAdRewardListener {

    void userDeclinedToViewAd(AppLovinAd ad);

    void b(AppLovinAd ad, Map<String, String> response);

    void a(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);

    void c(AppLovinAd ad, Map<String, String> response);
}
