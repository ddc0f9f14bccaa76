/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.videos.mediation.VideoRequestListener, which no package registry serves.
 */
package com.fyber.ads.videos.mediation;

import java.util.Map;

/**
 * Takes the result of a video request
 */
public interface VideoRequestListener {

    /**
     * @param networkName the network asked for the video
     * @param adapterName the name of that network's adapter, empty if none is registered
     * @param result the result
     * @param parameters the request parameters
     */
    void onResult(String networkName, String adapterName, VideoRequestResult result, Map<String, String> parameters);
}
