package com.fyber.mediation;

import com.fyber.ads.banners.mediation.BannerMediationAdapter;
import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;

/**
 * The abstract mediation adapter, the main class that contains all
 * the mediation supporting classes, those should be implemented by
 * every mediation adapter library
 */
public abstract class MediationAdapter {

    /**
     * @return returns the network name
     */
    public abstract String getName();

    /**
     * Weather a given format is supported by this mediation adapter
     * @param format one of {@link AdFormat#VIDEO}, {@link AdFormat#INTERSTITIAL} or {@link AdFormat#BANNER}
     * @return true if the format is supported, false if the format is not supported
     */
    public final boolean supportsFormat(int format) {
        // A format counts as supported only when the matching getter returns a non-null adapter,
        // so subclasses show no support by returning null.
        switch (format) {
            case AdFormat.VIDEO:
                return getVideoAdapter() != null;
            case AdFormat.INTERSTITIAL:
                return getInterstitialAdapter() != null;
            case AdFormat.BANNER:
                return getBannerAdapter() != null;
            // Unknown format values are treated as unsupported rather than rejected.
            default:
                return false;
        }
    }

    /**
     * should hold the video adapter for this particular network, if we support it
     * @return a {@link RewardedVideoMediationAdapter}, if not supported, returns null
     */
    public abstract RewardedVideoMediationAdapter<? extends MediationAdapter> getVideoAdapter();

    /**
     * should hold the interstitial adapter for this particular network, if we support it
     * @return a {@link InterstitialMediationAdapter}, if not supported, returns null
     */
    public abstract InterstitialMediationAdapter<? extends MediationAdapter> getInterstitialAdapter();

    /**
     * should hold the banner adapter for this particular network, if we support it
     * @return a {@link BannerMediationAdapter}, if not supported, returns null
     */
    public abstract BannerMediationAdapter<? extends MediationAdapter> getBannerAdapter();
}
