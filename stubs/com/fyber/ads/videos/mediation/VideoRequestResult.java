/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.videos.mediation.VideoRequestResult, which no package registry serves.
 */
package com.fyber.ads.videos.mediation;

/**
 * The results of a video request
 */
public enum VideoRequestResult {
    /** A video is available */
    Success,
    /** The request failed or no video is available */
    Error,
    /** No adapter supporting videos is registered for the network */
    AdapterNotIntegrated
}
