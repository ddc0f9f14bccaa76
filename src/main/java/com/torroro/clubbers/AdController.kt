package com.torroro.clubbers

import android.app.Activity

/**
 * Activity lifecycle hooks for ads. Every hook but onActivityCreated also receives the
 * RewardListener to report through.
 */
interface AdController {
    fun isLoaded(): Boolean

    fun isReady(): Boolean

    fun isShowing(): Boolean

    fun onActivityCreated(activity: Activity)

    fun onActivityDestroyed(activity: Activity, listener: SimpleApp.RewardListener)

    fun onActivityPaused(activity: Activity, listener: SimpleApp.RewardListener)

    fun onActivityResumed(activity: Activity, listener: SimpleApp.RewardListener)

    fun onActivityRestarted(activity: Activity, listener: SimpleApp.RewardListener)

    fun onActivityStarted(activity: Activity, listener: SimpleApp.RewardListener)

    fun onActivityStopped(activity: Activity, listener: SimpleApp.RewardListener)
}
