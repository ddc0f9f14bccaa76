/*
 * Plugs the SDK's own network into mediation as an adapter that serves only interstitials: the
 * video and banner getters return null, so supportsFormat is true just for AdFormat.INTERSTITIAL.
 */
package com.fyber.mediation.builtin;

import com.fyber.Sdk;
import com.fyber.ads.banners.mediation.BannerMediationAdapter;
import com.fyber.ads.interstitials.adapters.BuiltInInterstitialAdapter;
import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.fyber.mediation.MediationAdapter;

public final class BuiltInMediationAdapter extends MediationAdapter {

    private BuiltInInterstitialAdapter interstitialAdapter;

    public BuiltInMediationAdapter() {
        // Created once per instance and given this adapter as its owner, so every
        // getInterstitialAdapter call returns the same interstitial adapter.
        interstitialAdapter = new BuiltInInterstitialAdapter(this);
    }

    @Override
    public final String getName() {
        return Sdk.NAME;
    }

    @Override
    public final RewardedVideoMediationAdapter<BuiltInMediationAdapter> getVideoAdapter() {
        return null;
    }

    @Override
    public final InterstitialMediationAdapter getInterstitialAdapter() {
        return interstitialAdapter;
    }

    @Override
    public final BannerMediationAdapter<BuiltInMediationAdapter> getBannerAdapter() {
        return null;
    }

}
