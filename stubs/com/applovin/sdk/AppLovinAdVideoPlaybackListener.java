// Plain stand-in for AppLovin's AppLovinAdVideoPlaybackListener (ad service, not rebuilt here).
package com.applovin.sdk;

/**
 * Never called by the stand-in, so it declares nothing.
 */
public interface AppLovinAdVideoPlaybackListener {
}
