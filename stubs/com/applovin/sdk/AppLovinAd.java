// Plain stand-in for AppLovin's AppLovinAd (ad service, not rebuilt here).
package com.applovin.sdk;

/**
 * Real AppLovinAd declares getters such as getSize and getType.
 */
public interface AppLovinAd {
}
