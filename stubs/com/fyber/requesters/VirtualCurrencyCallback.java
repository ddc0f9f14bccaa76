// Plain stand-in for Fyber's VirtualCurrencyCallback (ad service, not rebuilt here).
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {

    /** The request failed */
    void onRequestError(RequestError error);

    /** The currency server answered with an error */
    void onError(VirtualCurrencyErrorResponse errorResponse);

    /** The coins credited since the last answer */
    void onSuccess(VirtualCurrencyResponse response);
}
