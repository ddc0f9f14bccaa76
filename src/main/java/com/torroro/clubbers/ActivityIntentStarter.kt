/*
 * Fyber request callback that starts the returned intent from the held activity once an ad is
 * available; if no ad is available or the request fails, nothing happens and nothing is retried.
 */
package com.torroro.clubbers

import android.app.Activity
import android.content.Intent
import com.fyber.ads.AdFormat
import com.fyber.requesters.RequestCallback
import com.fyber.requesters.RequestError

internal class ActivityIntentStarter(private val activity: Activity) : RequestCallback {

    override fun onAdAvailable(intent: Intent?) {
        activity.startActivity(intent)
    }

    override fun onAdNotAvailable(adFormat: AdFormat?) {

    }

    override fun onRequestError(error: RequestError?) {

    }

}
