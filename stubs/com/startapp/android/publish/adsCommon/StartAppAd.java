// Plain stand-in for StartApp's StartAppAd (ad service, not rebuilt here).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public enum AdMode {
        AUTOMATIC
    }

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    /**
     * No-op; there is no automatic interstitial to disable.
     */
    public static void disableAutoInterstitial() {
    }

    /**
     * No-op; there is no splash to disable.
     */
    public static void disableSplash() {
    }

    /**
     * Loads an ad at once.
     */
    public void loadAd(AdMode mode) {
        loaded = true;
    }

    /**
     * Shows nothing. Returns true if an ad was loaded, which is then used up.
     */
    public boolean showAd() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }
}
