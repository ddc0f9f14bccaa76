// Plain stand-in for StartApp's StartAppSDK (ad service, not rebuilt here).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    private StartAppSDK() {
    }

    /**
     * No-op; nothing is checked, so a placeholder id works.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
