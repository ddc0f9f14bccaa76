/*
 * AppLovin load listener whose callbacks do nothing, passed to preload calls where no load result
 * needs handling.
 */
package com.torroro.clubbers

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener

internal class EmptyAppLovinListener: AppLovinAdLoadListener {

    override fun adReceived(ad: AppLovinAd?) {

    }

    override fun failedToReceiveAd(errorCode: Int) {

    }

}
