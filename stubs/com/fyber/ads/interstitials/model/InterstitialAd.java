/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.interstitials.model.InterstitialAd, which no package registry serves.
 */
package com.fyber.ads.interstitials.model;

/**
 * An interstitial ad received from a network
 */
public class InterstitialAd {

    private final String networkName;

    /**
     * @param networkName the name of the network that serves the ad
     */
    public InterstitialAd(String networkName) {
        this.networkName = networkName;
    }

    /**
     * @return the name of the network that serves the ad
     */
    public String getNetworkName() {
        return networkName;
    }
}
