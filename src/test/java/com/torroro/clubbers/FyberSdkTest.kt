/*
 * Tests the bundled Fyber SDK classes under Robolectric: MediationCoordinator's start, adapter
 * lookup and format support, its answers for networks without an adapter, and EventReporter's
 * requests. InstallReporter is a minimal reporter whose request task puts each returned status
 * into a one-slot queue, so tests can wait on it with a timeout. The report test runs a local HTTP
 * server and points the SDK at it through the fyber.base.url property, clearing that property
 * afterwards.
 */
package com.torroro.clubbers

import android.os.Build
import com.fyber.ads.interstitials.model.InterstitialAd
import com.fyber.ads.videos.mediation.VideoRequestListener
import com.fyber.ads.videos.mediation.VideoRequestResult
import com.fyber.ads.videos.mediation.VideoShowListener
import com.fyber.ads.videos.mediation.VideoShowResult
import com.fyber.credentials.Credentials
import com.fyber.mediation.AdFormat
import com.fyber.mediation.MediationAdapter
import com.fyber.mediation.MediationCoordinator
import com.fyber.request.EventReporter
import com.fyber.request.tasks.RequestTask
import com.fyber.utils.UrlBuilder
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FyberSdkTest {
    private val app = RuntimeEnvironment.getApplication() as SimpleApp

    /** An install report, as a subclass of the SDK's reporter gives it. */
    private class InstallReporter(appId: String) : EventReporter(appId) {
        /**
         * Capacity is 1 because one report yields one status; add throws if a second arrives
         * before the first is taken.
         */
        val answers = ArrayBlockingQueue<Int>(1)

        init {
            // Parameters set here join the query as shared=1, as the report test checks.
            parameters = mapOf("shared" to "1")
        }

        override fun buildRequest(request: UrlBuilder) = request.addParameters(mapOf("event" to "install"))
        /**
         * The token is given to the SDK but must not appear in the query; the report test finds
         * only a signature parameter.
         */
        override fun getCredentials() = Credentials(appId, "token")
        override fun getAppId() = appId
        override fun getTag() = "InstallReporter"
        override fun getRequestTask() = RequestTask { status, _ -> answers.add(status) }
    }

    @Test
    fun theFyberStartRunsMediationWithTheBuiltInAdapterOnly() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.initFyber(activity, object : SimpleApp.RewardListener {
            override fun onReward(amount: Int) {}
        })
        val mediation = MediationCoordinator.instance
        // No MediationAdapterStarter is bundled: logged, and the start yields false.
        assertFalse(mediation.startFuture.get(5, TimeUnit.SECONDS))
        // Lookups ignore case: fYBER, FYBER and fyber all name the built-in adapter, which handles
        // interstitials only.
        assertEquals("Fyber", mediation.getAdapterName("fYBER"))
        assertTrue(mediation.isFormatSupported("FYBER", AdFormat.INTERSTITIAL))
        assertFalse(mediation.isFormatSupported("fyber", AdFormat.VIDEO))
        assertFalse(mediation.isFormatSupported("fyber", AdFormat.BANNER))
        // An interstitial is shown only when its network has an adapter; Other has none, so the
        // call returns false.
        assertTrue(mediation.showInterstitial(activity, InterstitialAd("Fyber")))
        assertFalse(mediation.showInterstitial(activity, InterstitialAd("Other")))
    }

    @Test
    fun partnerAdaptersFromTheStarterAreFoundWhateverTheCase() {
        val partner = object : MediationAdapter() {
            override fun getName() = "Partner"
            override fun getVideoAdapter() = null
            override fun getInterstitialAdapter() = null
            override fun getBannerAdapter() = null
        }
        // The start hands the starter's adapters to the map with putAll.
        ReflectionHelpers.getField<MutableMap<String, MediationAdapter>>(MediationCoordinator.instance, "adapters")
                .putAll(mapOf("Partner" to partner))
        // The key Partner is found from an all-capitals name.
        assertEquals("Partner", MediationCoordinator.instance.getAdapterName("PARTNER"))
    }

    @Test
    fun videosForANetworkWithoutVideoAnswerAdapterNotIntegrated() {
        val answers = ArrayList<String>()
        val mediation = MediationCoordinator.instance
        // Unknown has no adapter, so both listeners answer before the call returns, with an empty
        // adapter name and AdapterNotIntegrated; showVideo takes a null activity on this path.
        mediation.requestVideo(app, "Unknown", hashMapOf(), VideoRequestListener { network, adapter, result, _ ->
            answers.add("$network|$adapter|$result")
        })
        mediation.showVideo(null, "Unknown", hashMapOf(), VideoShowListener { network, adapter, result, _ ->
            answers.add("$network|$adapter|$result")
        })
        assertEquals(listOf("Unknown||${VideoRequestResult.AdapterNotIntegrated}",
                "Unknown||${VideoShowResult.AdapterNotIntegrated}"), answers)
    }

    @Test
    fun aReportSendsItsUrlToTheBaseUrlOnItsOwnThread() {
        val queries = ArrayBlockingQueue<String>(1)
        // Port 0 lets the system pick a free port, and backlog 0 takes the default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            // A length of -1 means no body, so the exchange can close at once.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("fyber.base.url", "http://127.0.0.1:${server.address.port}/")
        try {
            val reporter = InstallReporter("app1")
            // report returns true when the request is handed off; the query and the status arrive
            // later on another thread, hence the timed polls.
            assertTrue(reporter.report(app))
            val query = queries.poll(5, TimeUnit.SECONDS)!!
            for (part in listOf("appid=app1", "shared=1", "event=install", "signature=")) {
                assertTrue(query, query.contains(part))
            }
            assertFalse(query.contains("token"))
            assertEquals(200, reporter.answers.poll(5, TimeUnit.SECONDS))
        } finally {
            System.clearProperty("fyber.base.url")
            server.stop(0)
        }
    }

    @Test
    fun belowApiLevelTenNothingIsSentAndAnEmptyAppIdIsRefused() {
        // The EventReporter constructor refuses an empty app id.
        assertThrows(IllegalArgumentException::class.java) { InstallReporter("") }
        val level = Build.VERSION.SDK_INT
        // SDK_INT is forced to 9 and restored in finally, so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 9)
        try {
            val reporter = InstallReporter("app1")
            assertFalse(reporter.report(app))
            // No status within 200 ms shows that no request was made.
            assertNull(reporter.answers.poll(200, TimeUnit.MILLISECONDS))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", level)
        }
    }
}
