// Plain stand-in for AppLovin's AppLovinSdkSettings (ad service, not rebuilt here).
package com.applovin.sdk;

/**
 * Real settings have setters such as setVerboseLogging.
 */
public class AppLovinSdkSettings {
}
