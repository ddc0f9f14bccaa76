// Plain stand-in for Fyber's RewardedVideoRequester (ad service, not rebuilt here).
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.StandInAdActivity;

public class RewardedVideoRequester {

    private final RequestCallback callback;
    private VirtualCurrencyRequester currencyRequester;

    private RewardedVideoRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    /**
     * The attached requester is run when the video has been watched.
     */
    public RewardedVideoRequester withVirtualCurrencyRequester(VirtualCurrencyRequester requester) {
        this.currencyRequester = requester;
        return this;
    }

    /**
     * Answers onAdAvailable at once with an intent for the stand-in ad activity that carries the
     * attached requester.
     */
    public void request(Context context) {
        if (callback != null) {
            callback.onAdAvailable(StandInAdActivity.rewardedVideoIntent(context, currencyRequester));
        }
    }
}
