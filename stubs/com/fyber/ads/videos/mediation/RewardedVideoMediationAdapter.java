/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter, which no package registry serves.
 */
package com.fyber.ads.videos.mediation;

import android.app.Activity;
import android.content.Context;

import com.fyber.mediation.MediationAdapter;

import java.util.Map;

/**
 * The rewarded video part of a network's mediation adapter
 * @param <V> the network's mediation adapter
 */
public abstract class RewardedVideoMediationAdapter<V extends MediationAdapter> {

    /**
     * Requests a video; the result goes to the listener
     * @param context the application context
     * @param listener takes the result
     * @param parameters the request parameters
     */
    public abstract void requestVideo(Context context, VideoRequestListener listener, Map<String, String> parameters);

    /**
     * Shows a video that was requested before; the result goes to the listener
     * @param activity the activity requesting the show
     * @param listener takes the result
     * @param parameters the request parameters
     */
    public abstract void showVideo(Activity activity, VideoShowListener listener, Map<String, String> parameters);
}
