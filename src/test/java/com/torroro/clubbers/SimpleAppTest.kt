/*
 * Exercises SimpleApp's stored state, its helpers and its Fyber reward path on the application
 * Robolectric creates for each test. Lives, balance and the two flags are read as a fresh install
 * has them. The flags are then checked in the SharedPreferences file named after the app. The
 * reward test connects a MainActivity to the SDK and feeds coins in through
 * VirtualCurrencyAccount.
 */
package com.torroro.clubbers

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import com.fyber.ads.StandInAdActivity
import com.fyber.currency.VirtualCurrencyAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SimpleAppTest {
    private val app = RuntimeEnvironment.getApplication() as SimpleApp

    @Test
    fun aFreshInstallHasFiveLivesAndBothFlagsOnAndTheFlagsAreStored() {
        assertEquals(5, app.getLife())
        assertEquals(0, app.getBalance())
        assertTrue(app.isNotificationsEnabled())
        assertTrue(app.isRated())
        app.setNotificationsEnabled(false)
        app.setRated(false)
        // The preferences file takes its name from the app_name string, so changing that string
        // changes which file is read.
        val stored = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        assertFalse(stored.getBoolean("notifications", true))
        assertFalse(app.isRated())
    }

    @Test
    fun isValidEmailTakesAddressesWithADomainOrAnIp() {
        assertTrue(app.isValidEmail("a.b+c@example.co"))
        // A bracketed IP address counts as a domain; a host with no dot does not.
        assertTrue(app.isValidEmail("me@[10.0.0.1]"))
        assertFalse(app.isValidEmail("me@example"))
        assertFalse(app.isValidEmail("no-at.example.com"))
    }

    @Test
    fun offlineTheNetworkCheckFailsAndSaysSo() {
        assertTrue(app.isNetworkAvailable())
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the check fails and shows a toast, whose text is read from the
        // custom layout's message view.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(app.isNetworkAvailable())
        assertEquals("No Internet Connection",
                ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message).text)
    }

    @Test
    fun earnedCoinsReachTheRewardListenerByTheCurrencyRules() {
        val rewards = ArrayList<Int>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val listener = object : SimpleApp.RewardListener {
            override fun onReward(amount: Int) {
                rewards.add(amount)
            }
        }
        app.initFyber(activity, listener)
        // Nothing credited: neither query pays.
        assertEquals(listOf<Int>(), rewards)

        // Offers pay the credited coins once: the second query for the key finds them taken.
        VirtualCurrencyAccount.credit(app.getCurrencyKey(), 3.0)
        app.requestFyberOffers(activity)
        assertEquals(listOf(3), rewards)

        // A watched rewarded video pays the fixed amount.
        assertTrue(app.hasPendingIntent())
        // The video pays getRewardAmount rather than a credited sum, once StandInAdActivity is set
        // up from the recorded intent.
        app.showPendingIntent(activity, listener)
        val video = shadowOf(app).nextStartedActivity
        assertEquals(StandInAdActivity::class.java.name, video.component!!.className)
        Robolectric.buildActivity(StandInAdActivity::class.java, video).setup()
        assertEquals(listOf(3, app.getRewardAmount()), rewards)
    }
}
