/*
 * Checks MainActivity's buttons and back handling on a fresh activity for each test. tap clicks a
 * view and returns the next intent the shadow application recorded, so each button's target is
 * read from that intent. Target screens are run only where a test builds one from the intent.
 */
package com.torroro.clubbers

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.fyber.ads.StandInAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tap(id: Int): Intent? {
        main.findViewById<View>(id).performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun buttonsOpenTheGameTheOfferWallThePageShareAndRate() {
        assertEquals(ClickerActivity::class.java.name, tap(R.id.btn_1)!!.component!!.className)
        assertEquals(StandInAdActivity::class.java.name, tap(R.id.btn_2)!!.component!!.className)

        // The how-to intent is built into HtmlContentActivity to check its toolbar and that it
        // loads how_to_use.html from assets. Opening the asset fails the test if the file is
        // missing.
        val page = Robolectric.buildActivity(HtmlContentActivity::class.java, tap(R.id.btn_3)).setup().get()
        assertEquals("How to use", page.findViewById<TextView>(R.id.toolbar_title).text)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.toolbar_back_btn).visibility)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.toolbar_balance).visibility)
        assertEquals("file:///android_asset/how_to_use.html",
                shadowOf(page.findViewById<WebView>(R.id.html_web_view)).lastLoadedUrl)
        app.assets.open("how_to_use.html").close()

        val share = tap(R.id.btn_share)!!
        // Share wraps its text intent in a chooser, so the text is read from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
                .contains("Download here"))
        assertEquals("market://details?id=com.torroro.clubbers", tap(R.id.btn_rateus)!!.dataString)
    }

    @Test
    fun rateOpensTheStoreByHttpsWhereNothingHandlesMarket() {
        val https = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.torroro.clubbers"))
        // Registers a browser for the https link only.
        shadowOf(app.packageManager).addResolveInfoForIntent(https, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // checkActivities makes a start with no resolver throw, as on a device. Only the https
        // intent resolves, so rateApp's market attempt fails and the https intent is the one
        // recorded.
        shadowOf(app).checkActivities(true)
        assertEquals(https.dataString, tap(R.id.btn_rateus)!!.dataString)
    }

    @Test
    fun backAsksToExitNoStaysYesFinishes() {
        main.onBackPressed()
        // The dialog's buttons are found by ids from Resources.Ids. No closes the dialog and
        // leaves the activity running.
        ShadowDialog.getLatestDialog().findViewById<View>(Resources.Ids.exit_btn_no).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        // Back shows the dialog again after a no.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<View>(Resources.Ids.exit_btn_yes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theExitDialogComesBackAfterARotationAndYesStillFinishes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().onBackPressed()
        // recreate acts as a rotation: the new instance restores the dialog, and its yes must
        // finish the new activity that controller.get() returns.
        controller.recreate()
        ShadowDialog.getLatestDialog().findViewById<View>(Resources.Ids.exit_btn_yes).performClick()
        assertTrue(controller.get().isFinishing)
    }
}
