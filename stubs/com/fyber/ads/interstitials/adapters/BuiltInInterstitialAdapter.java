/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.interstitials.adapters.BuiltInInterstitialAdapter, which no package registry
 * serves.
 */
package com.fyber.ads.interstitials.adapters;

import android.app.Activity;

import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.mediation.builtin.BuiltInMediationAdapter;
import com.fyber.utils.DebugLogger;

/**
 * The built-in network's interstitials: a plain stand-in that shows nothing and only logs.
 */
public class BuiltInInterstitialAdapter extends InterstitialMediationAdapter<BuiltInMediationAdapter> {

    private static final String TAG = "BuiltInInterstitialAdapter";

    public BuiltInInterstitialAdapter(BuiltInMediationAdapter mediationAdapter) {
        super(mediationAdapter);
    }

    @Override
    public void show(Activity activity) {
        DebugLogger.debug(TAG, "No interstitial to show for " + mediationAdapter.getName());
    }
}
