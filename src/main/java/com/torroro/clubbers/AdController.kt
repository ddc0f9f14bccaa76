package com.torroro.clubbers

import android.app.Activity

/**
 * Ad calls that screens make through the application. Every call but showInterstitialWithDelay
 * also receives the RewardListener to report through.
 */
interface AdController {
    fun initSdks(activity: Activity, rewardListener: SimpleApp.RewardListener)

    fun initFyber(activity: Activity, rewardListener: SimpleApp.RewardListener)

    fun showInterstitialWithDelay(activity: Activity)

    fun showFyberOffers(activity: Activity, rewardListener: SimpleApp.RewardListener)

    fun showPendingIntent(activity: Activity, rewardListener: SimpleApp.RewardListener)

    fun showAdColonyAd(activity: Activity, rewardListener: SimpleApp.RewardListener)

    fun showAppLovinAd(activity: Activity, rewardListener: SimpleApp.RewardListener)

    fun isAppLovinReady(): Boolean

    fun isAdColonyReady(): Boolean

    fun hasPendingIntent(): Boolean
}
