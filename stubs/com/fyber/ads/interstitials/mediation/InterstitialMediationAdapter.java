/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter, which no package
 * registry serves.
 */
package com.fyber.ads.interstitials.mediation;

import android.app.Activity;

import com.fyber.mediation.MediationAdapter;

/**
 * The interstitial part of a network's mediation adapter
 * @param <V> the network's mediation adapter
 */
public abstract class InterstitialMediationAdapter<V extends MediationAdapter> {

    /**
     * The network's mediation adapter
     */
    protected final V mediationAdapter;

    protected InterstitialMediationAdapter(V mediationAdapter) {
        this.mediationAdapter = mediationAdapter;
    }

    /**
     * Shows an interstitial that was requested before
     * @param activity the activity requesting the show
     */
    public abstract void show(Activity activity);
}
