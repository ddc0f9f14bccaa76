/*
 * Application object that stores game state in one private preferences file and drives several
 * rewarded-ad networks behind the AdController and GameStateStore interfaces. Activities must call
 * initSdks or initFyber first, because those create the SDK objects that the show and readiness
 * methods read. The init methods and every rewarded show method (all but
 * showInterstitialWithDelay) store their RewardListener in one shared field, so the latest caller
 * receives any later reward from any network. Ad readiness lives in fields that asynchronous
 * callbacks fill: adColonyAd by the AdColony listener, pendingIntent by the Fyber rewarded-video
 * requester, and rewardPending by the AppLovin reward listener.
 */
package com.torroro.clubbers

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyReward
import com.adcolony.sdk.AdColonyRewardListener
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.fyber.Fyber
import com.fyber.ads.AdFormat
import com.fyber.currency.VirtualCurrencyErrorResponse
import com.fyber.currency.VirtualCurrencyResponse
import com.fyber.requesters.OfferWallRequester
import com.fyber.requesters.RequestCallback
import com.fyber.requesters.RequestError
import com.fyber.requesters.RewardedVideoRequester
import com.fyber.requesters.VirtualCurrencyCallback
import com.fyber.requesters.VirtualCurrencyRequester
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.util.regex.Pattern

class SimpleApp : Application(), AdController, GameStateStore {

    /**
     * Receives earned rewards to credit: the fixed rewardAmount, except on the Fyber offer-wall
     * path, which may pass the server's coin delta.
     */
    interface RewardListener {

        fun onReward(amount: Int)

    }

    /**
     * Key inside the preferences file opened in onCreate; renaming any of these key strings leaves
     * saved values unreadable, and the getters fall back to their defaults.
     */
    private val balanceKey = "balance"
    /**
     * Assigned in onCreate, so every state getter and setter below throws if it is called before
     * the application is created.
     */
    lateinit var sp: SharedPreferences

    private val emailKey = "email"

    private val notificationsKey = "notifications"
    private val rateKey = "rate"

    private val clicksKey = "clicks"

    private val lifeKey = "life"

    private val appLovinSdkKey = "YOUR_APPLOVIN_SDK_KEY"

    lateinit var appLovinSdk: AppLovinSdk

    /**
     * AppLovin rewarded interstitial, null until initSdks runs; readers use safe calls, so before
     * init a show does nothing and readiness reads false.
     */
    var adView: AppLovinIncentivizedInterstitial? = null
        private set

    private val adColonyAppId = "YOUR_ADCOLONY_APP_ID"

    private val adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID"

    /**
     * Loaded AdColony interstitial. requestAdColonyAd clears it and onRequestFilled sets it again
     * asynchronously, so it is null while a request is in flight.
     */
    private var adColonyAd: AdColonyInterstitial? = null

    private val fyberAppId = "YOUR_FYBER_APP_ID"

    private val fyberSecurityToken = "YOUR_FYBER_SECURITY_TOKEN"

    /**
     * Fyber currency id that the virtual-currency requesters ask for and that each response is
     * compared with before paying.
     */
    private val currencyKey = "penny"

    /**
     * Launch intent from the latest requestFyberIntent result; it is reset to null on error or no
     * fill, so hasPendingIntent reflects the newest answer.
     */
    private var pendingIntent: Intent? = null

    private var startAppAd: StartAppAd? = null

    private val startAppId = "YOUR_STARTAPP_APP_ID"

    /**
     * Fixed reward passed to RewardListener by every path, except the offer-wall path when its
     * currency id matches.
     */
    private val rewardAmount = 10

    private var rewardListener: SimpleApp.RewardListener? = null

    /**
     * Starts true and is set true again before each AppLovin show; only a failed validation or a
     * rejected reward clears it, so adHidden pays unless one of those came first.
     */
    private var rewardPending: Boolean = true

    private val appLovinListener: AppLovinAdLoadListener = EmptyAppLovinListener()

    override fun getBalance(): Int = sp.getInt(balanceKey, 0)

    override fun addBalance(amount: Int) {
        // Reads the stored balance, adds the amount and writes the sum with apply; a negative
        // amount lowers the balance and no lower bound is kept.
        sp.edit().putInt(balanceKey, getBalance() + amount).apply()
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        sp.edit().putBoolean(notificationsKey, enabled).apply()
    }

    /**
     * Defaults to true when the user never chose.
     */
    override fun isNotificationsEnabled(): Boolean = sp.getBoolean(notificationsKey, true)

    override fun setRated(enabled: Boolean) {
        sp.edit().putBoolean(rateKey, enabled).apply()
    }

    /**
     * Defaults to true when nothing is stored, so a fresh install reads as already rated.
     */
    override fun isRated(): Boolean = sp.getBoolean(rateKey, true)

    override fun resetClicks() {
        sp.edit().putInt(clicksKey, 0).apply()
    }

    override fun incrementClicks() {
        sp.edit().putInt(clicksKey, getClicks() + 1).apply()
    }

    override fun getClicks(): Int = sp.getInt(clicksKey, 0)

    /**
     * Lives default to 5 on first read.
     */
    override fun getLife(): Int {
        return sp.getInt(lifeKey, 5)
    }

    /**
     * Same read-add-write as addBalance; a negative amount spends lives, and nothing keeps the
     * count at or above zero.
     */
    override fun addLife(amount: Int) {
        sp.edit().putInt(lifeKey, getLife() + amount).apply()
    }

    override fun onCreate() {
        super.onCreate()
        // The file is named after the app-name string resource, so changing that resource points
        // the app at a new, empty file.
        sp = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        setupHooks()
        SimpleNotifications.scheduleAll(this)
    }

    fun shareApp(activity: Activity) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "The application with different gift cards for playstation is free.\nAll you need to choose a card with money!\nDownload here: https://play.google.com/store/apps/details?id=com.torroro.clubbers")
        // The send intent is wrapped in a chooser, so the user picks the target app each time.
        activity.startActivity(Intent.createChooser(shareIntent, "How do you want to share with friends?"))
    }

    fun rateApp(activity: Activity) {
        // Tries the store app's market scheme first; if no activity handles it, the catch opens
        // the same details page over https.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
        } catch (error: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun isValidEmail(email: String): Boolean {
        return Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}" +
                "\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)" +
                "+[a-zA-Z]{2,}))$").matcher(email).matches()
    }

    fun isNetworkAvailable(): Boolean {
        // activeNetworkInfo is null when there is no network; a connection still being set up
        // counts as available.
        val networkInfo = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        val connected = networkInfo != null && networkInfo.isConnectedOrConnecting
        if (!connected) {
            // Side effect: every failed check also shows a toast, even when the caller only wants
            // to probe.
            ToastHelper.showToast(this, "No Internet Connection", false, 0)
        }
        return connected
    }

    fun setupHooks() {
        // Intentionally empty.
    }

    /**
     * Must run before any AppLovin, AdColony or StartApp show or readiness call; the ad loads
     * started here finish later through the listeners.
     */
    override fun initSdks(activity: Activity, rewardListener: SimpleApp.RewardListener) {
        this.rewardListener = rewardListener

        val config = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        appLovinSdk = AppLovinSdk.getInstance(appLovinSdkKey, AppLovinSdkSettings(), activity)
        appLovinSdk.initializeSdk()

        // Created from the SDK that was just initialised, then preloaded with the no-op listener;
        // readiness is read later through isAppLovinReady.
        adView = AppLovinIncentivizedInterstitial.create(appLovinSdk)
        initAppLovinListener()

        AdColony.configure(activity, adColonyAppId, adColonyZoneId)
        // Rewards arrive through adColonyRewardListener, which is separate from the interstitial
        // listener that tracks loading.
        AdColony.setRewardListener(adColonyRewardListener)
        requestAdColonyAd()

        StartAppSDK.init(activity, startAppId, false)
        // Automatic interstitials and the splash are turned off; startAppAd is preloaded here and
        // shown by showInterstitialWithDelay.
        StartAppAd.disableAutoInterstitial()
        StartAppAd.disableSplash()
        startAppAd = StartAppAd(activity)
        startAppAd?.loadAd(StartAppAd.AdMode.AUTOMATIC)
    }

    override fun initFyber(activity: Activity, rewardListener: SimpleApp.RewardListener) {
        this.rewardListener = rewardListener
        // Starts Fyber with the security token and turns off the SDK's own reward and completion
        // notices, so rewards reach the user through RewardListener; it then fetches currency and
        // a rewarded-video intent.
        val config = Fyber.with(fyberAppId, activity).withSecurityToken(fyberSecurityToken).start()
        config.notifyUserOnReward(false)
        config.notifyUserOnCompletion(false)
        requestFyberOffers(activity)
        requestFyberIntent(activity)
    }

    override fun showInterstitialWithDelay(activity: Activity) {
        // The dialog cannot be dismissed by the user; after 2000 ms the runnable closes it and
        // shows the StartApp ad.
        val dialog = ProgressDialog(activity)
        dialog.setTitle("Wait")
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        // Handler() binds to the calling thread's looper, so this method must run on a thread that
        // has one, normally the main thread.
        Handler().postDelayed(object: Runnable {
            override fun run() {
                try {
                    // The isShowing check and the catch cover the case where the activity's window
                    // is gone by the time the delay ends, when dismiss can throw.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // initSdks must have run first; otherwise startAppAd is null and the assertion
                // throws inside the runnable.
                getStartAppAd()!!.showAd()
            }
        }, 2000)
    }

    override fun showFyberOffers(activity: Activity, rewardListener: SimpleApp.RewardListener) {
        this.rewardListener = rewardListener
        // ActivityIntentStarter opens the offer wall only once Fyber reports it available; in the
        // code here, earned currency is paid only by the currency callbacks in requestFyberOffers
        // and requestFyberIntent.
        OfferWallRequester.create(ActivityIntentStarter(activity)).request(activity)
    }

    override fun showPendingIntent(activity: Activity, rewardListener: SimpleApp.RewardListener) {
        this.rewardListener = rewardListener
        // Starts the intent cached by requestFyberIntent; hasPendingIntent reports whether one is
        // set.
        activity.startActivity(pendingIntent)
    }

    override fun showAdColonyAd(activity: Activity, rewardListener: SimpleApp.RewardListener) {
        this.rewardListener = rewardListener
        // Throws when no ad is loaded; isAdColonyReady is the check, and it also starts a new
        // request when it returns false.
        adColonyAd!!.show()
    }

    override fun showAppLovinAd(activity: Activity, rewardListener: SimpleApp.RewardListener) {
        this.rewardListener = rewardListener
        // The flag is reset before showing, so a rejection from an earlier view does not cancel
        // this reward.
        setRewardPending(true)
        adView?.show(activity, adListener, null, adDisplayListener)
    }

    override fun isAppLovinReady(): Boolean {
        // False before initSdks, because adView is still null then.
        return adView?.isAdReadyToDisplay() ?: false
    }

    override fun isAdColonyReady(): Boolean {
        // A missing or expired ad counts as not ready and starts a new request; a later call can
        // return true once onRequestFilled stores the new ad.
        val ready = adColonyAd != null && !adColonyAd!!.isExpired()
        if (!ready) {
            requestAdColonyAd()
        }
        return ready
    }

    override fun hasPendingIntent(): Boolean {
        return pendingIntent != null
    }

    fun setAdColonyAd(ad: AdColonyInterstitial?) {
        adColonyAd = ad
    }

    fun getCurrencyKey(): String = currencyKey

    fun setPendingIntent(intent: Intent?) {
        pendingIntent = intent
    }

    fun getStartAppAd(): StartAppAd? = startAppAd

    fun getRewardAmount(): Int = rewardAmount

    fun initAppLovinListener() {
        adView?.preload(appLovinListener)
    }

    fun requestAdColonyAd() {
        // Clearing the ad first makes isAdColonyReady report false until the new request fills.
        adColonyAd = null
        AdColony.requestInterstitial(adColonyZoneId, adColonyAdListener)
    }

    fun requestFyberIntent(activity: Activity) {
        val currencyRequester = VirtualCurrencyRequester.create(object : VirtualCurrencyCallback {
            override fun onRequestError(error: RequestError?) {

            }

            override fun onError(errorResponse: VirtualCurrencyErrorResponse?) {

            }

            override fun onSuccess(response: VirtualCurrencyResponse?) {
                // Pays the fixed amount, not the coin delta, and only when the reply is for this
                // app's currency id.
                if (response!!.getDeltaOfCoins() > 0 && response.getCurrencyId() == getCurrencyKey()) {
                    rewardListener?.onReward(getRewardAmount())
                }
            }
        }).forCurrencyId(currencyKey)
        // Caches the launch intent when a video is available and clears it on error or no fill;
        // the currency requester above is attached to it.
        RewardedVideoRequester.create(object : RequestCallback {
            override fun onRequestError(error: RequestError?) {
                setPendingIntent(null)
            }

            override fun onAdAvailable(intent: Intent?) {
                setPendingIntent(intent)
            }

            override fun onAdNotAvailable(adFormat: AdFormat?) {
                setPendingIntent(null)
            }
        }).withVirtualCurrencyRequester(currencyRequester)
                .request(activity)
    }

    fun requestFyberOffers(activity: Activity) {
        // Both queries below ask for the same delta, so only the first positive answer pays.
        var paid = false
        val currencyRequester = VirtualCurrencyRequester.create(object : VirtualCurrencyCallback {
            override fun onRequestError(error: RequestError?) {

            }

            override fun onError(errorResponse: VirtualCurrencyErrorResponse?) {

            }

            override fun onSuccess(response: VirtualCurrencyResponse?) {
                // The first positive reply pays its own delta when the currency id matches and the
                // fixed amount otherwise: a delta of 25 for currencyKey pays 25, while the same
                // delta for another id pays 10.
                val amount = response!!.getDeltaOfCoins()
                if (amount > 0 && !paid) {
                    paid = true
                    if (response.getCurrencyId() == getCurrencyKey()) {
                        rewardListener?.onReward(amount.toInt())
                    } else {
                        rewardListener?.onReward(getRewardAmount())
                    }
                }
            }
        }).forCurrencyId(currencyKey)
        currencyRequester.request(activity)
        // A second currency query for the same key; a positive response here pays the fixed amount
        // unless the first query has paid already.
        VirtualCurrencyRequester.create(object : VirtualCurrencyCallback {
            override fun onRequestError(error: RequestError?) {

            }

            override fun onError(errorResponse: VirtualCurrencyErrorResponse?) {

            }

            override fun onSuccess(response: VirtualCurrencyResponse?) {
                if (response!!.getDeltaOfCoins() > 0 && response.getCurrencyId() == getCurrencyKey() && !paid) {
                    paid = true
                    rewardListener?.onReward(getRewardAmount())
                }
            }
        }).forCurrencyId(currencyKey).request(activity)
    }

    fun setRewardPending(pending: Boolean) {
        rewardPending = pending
    }

    fun isRewardPending(): Boolean = rewardPending

    fun getAppLovinListener(): AppLovinAdLoadListener = appLovinListener

    /**
     * On hide, pays unless the reward listener has cleared rewardPending, then preloads the next
     * ad so isAppLovinReady can turn true again.
     */
    private val adDisplayListener = object: AppLovinAdDisplayListener {

        override fun adDisplayed(ad: AppLovinAd?) {

        }

        override fun adHidden(ad: AppLovinAd?) {
            if (isRewardPending()) {
                rewardListener?.onReward(getRewardAmount())
            }
            adView?.preload(getAppLovinListener())
        }

    }

    /**
     * Only failure outcomes change state; a verified, over-quota or declined result leaves
     * rewardPending true, so adHidden still pays in those cases.
     */
    private val adListener = object: AppLovinAdRewardListener {

        override fun userDeclinedToViewAd(ad: AppLovinAd?) {

        }

        override fun userRewardVerified(ad: AppLovinAd?, response: MutableMap<String, String>?) {

        }

        override fun userOverQuota(ad: AppLovinAd?, response: MutableMap<String, String>?) {

        }

        override fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int) {
            setRewardPending(false)
        }

        override fun userRewardRejected(ad: AppLovinAd?, response: MutableMap<String, String>?) {
            setRewardPending(false)
        }

    }

    /**
     * Tracks loading: a fill stores the ad for isAdColonyReady and showAdColonyAd, and an expiring
     * ad triggers requestAdColonyAd, which clears the stored ad and asks for a replacement.
     */
    private val adColonyAdListener = object : AdColonyInterstitialListener() {

        override fun onRequestFilled(ad: AdColonyInterstitial?) {
            setAdColonyAd(ad)
        }

        override fun onExpiring(ad: AdColonyInterstitial?) {
            super.onExpiring(ad)
            requestAdColonyAd()
        }

    }

    private val adColonyRewardListener = object : AdColonyRewardListener {

        override fun onReward(reward: AdColonyReward?) {
            // A positive AdColony amount triggers the fixed rewardAmount; the network's own amount
            // is not passed on.
            if (reward?.getRewardAmount()!! > 0) {
                rewardListener?.onReward(getRewardAmount())
            }
        }

    }

}
