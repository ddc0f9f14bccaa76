// Plain stand-in for Fyber's RequestCallback (ad service, not rebuilt here).
package com.fyber.requesters;

import android.content.Intent;

import com.fyber.ads.AdFormat;

public interface RequestCallback {

    /** The ad is loaded; starting the intent shows it */
    void onAdAvailable(Intent intent);

    /** No ad for the format */
    void onAdNotAvailable(AdFormat adFormat);

    /** The request failed */
    void onRequestError(RequestError error);
}
