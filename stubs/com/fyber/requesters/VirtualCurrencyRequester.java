// Plain stand-in for Fyber's VirtualCurrencyRequester (ad service, not rebuilt here).
package com.fyber.requesters;

import android.content.Context;

import com.fyber.currency.VirtualCurrencyAccount;
import com.fyber.currency.VirtualCurrencyResponse;

public class VirtualCurrencyRequester {

    private final VirtualCurrencyCallback callback;
    private String currencyId;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        this.callback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    /**
     * Sets the currency id and returns this requester.
     */
    public VirtualCurrencyRequester forCurrencyId(String currencyId) {
        this.currencyId = currencyId;
        return this;
    }

    /** The currency id set by forCurrencyId(); null if never set */
    public String getCurrencyId() {
        return currencyId;
    }

    /**
     * Answers onSuccess at once with the coins credited to the currency since its last answer
     * (0.0 when none); the pending amount is taken and cleared.
     */
    public void request(Context context) {
        double amount = VirtualCurrencyAccount.take(currencyId);
        if (callback != null) {
            callback.onSuccess(new VirtualCurrencyResponse(amount, currencyId));
        }
    }
}
