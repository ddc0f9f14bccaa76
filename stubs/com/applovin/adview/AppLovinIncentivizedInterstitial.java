// Plain stand-in for AppLovin's AppLovinIncentivizedInterstitial (ad service, not rebuilt here).
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

/**
 * Loads at once on preload; a shown ad displays nothing and ends at once as a fully watched view.
 */
public class AppLovinIncentivizedInterstitial {

    private final AppLovinSdk sdk;
    // The ad waiting to be shown, or null.
    private AppLovinAd loadedAd;

    private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(sdk);
    }

    /**
     * Loads an ad synchronously (keeping one that already waits) and reports it as received.
     */
    public void preload(AppLovinAdLoadListener listener) {
        if (loadedAd == null) {
            loadedAd = new AppLovinAd() {
            };
        }
        if (listener != null) {
            listener.adReceived(loadedAd);
        }
    }

    /**
     * True while a loaded ad waits to be shown.
     */
    public boolean isAdReadyToDisplay() {
        return loadedAd != null;
    }

    /**
     * Without a loaded ad nothing happens. Otherwise: shown, reward verified, then hidden.
     * The ad is used up before adHidden so that a preload made from it loads the next one.
     */
    public void show(Activity activity, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener) {
        // playbackListener is ignored, unlike AppLovin, which reports playback start and end.
        AppLovinAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        if (displayListener != null) {
            displayListener.adDisplayed(ad);
        }
        if (rewardListener != null) {
            // Empty map; AppLovin's real response carries currency and amount.
            rewardListener.userRewardVerified(ad, new HashMap<String, String>());
        }
        loadedAd = null;
        if (displayListener != null) {
            displayListener.adHidden(ad);
        }
    }
}
