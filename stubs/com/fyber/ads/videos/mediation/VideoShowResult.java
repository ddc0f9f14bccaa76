/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.videos.mediation.VideoShowResult, which no package registry serves.
 */
package com.fyber.ads.videos.mediation;

/**
 * The results of showing a video
 */
public enum VideoShowResult {
    /** The video was shown */
    Success,
    /** The video could not be shown */
    Error,
    /** No adapter supporting videos is registered for the network */
    AdapterNotIntegrated
}
