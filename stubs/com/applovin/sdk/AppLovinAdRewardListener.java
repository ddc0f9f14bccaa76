// Plain stand-in for AppLovin's AppLovinAdRewardListener (ad service, not rebuilt here).
package com.applovin.sdk;

import java.util.Map;

/**
 * The stand-in calls only userRewardVerified, after a fully watched view.
 */
public interface AppLovinAdRewardListener {

    void userDeclinedToViewAd(AppLovinAd ad);

    void userRewardVerified(AppLovinAd ad, Map<String, String> response);

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);
}
