// Plain stand-in for Fyber's OfferWallRequester (ad service, not rebuilt here).
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.StandInAdActivity;

public class OfferWallRequester {

    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    /**
     * Answers onAdAvailable at once with an intent for the stand-in ad activity.
     */
    public void request(Context context) {
        if (callback != null) {
            callback.onAdAvailable(StandInAdActivity.offerWallIntent(context));
        }
    }
}
