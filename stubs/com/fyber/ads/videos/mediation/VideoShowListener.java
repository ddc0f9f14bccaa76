/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.videos.mediation.VideoShowListener, which no package registry serves.
 */
package com.fyber.ads.videos.mediation;

import java.util.Map;

/**
 * Takes the result of showing a video
 */
public interface VideoShowListener {

    /**
     * @param networkName the network asked to show the video
     * @param adapterName the name of that network's adapter, empty if none is registered
     * @param result the result
     * @param parameters the request parameters
     */
    void onResult(String networkName, String adapterName, VideoShowResult result, Map<String, String> parameters);
}
