// Plain stand-in for Fyber's AdFormat (ad service, not rebuilt here).
package com.fyber.ads;

/**
 * Real Fyber AdFormat also lists INTERSTITIAL and BANNER.
 */
public enum AdFormat {
    OFFER_WALL,
    REWARDED_VIDEO
}
