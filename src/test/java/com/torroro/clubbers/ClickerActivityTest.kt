/*
 * Drives ClickerActivity through the SimpleApp that all these tests share, and opens it from
 * MainActivity's Play button so that it gets the real intent. Each test first sets lives or clicks
 * on the application, then checks what the game shows. It idles the main looper by simulated
 * milliseconds wherever the game schedules a later step.
 */
package com.torroro.clubbers

import android.app.ProgressDialog
import android.os.Looper
import android.view.View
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickerActivityTest {
    private val app = RuntimeEnvironment.getApplication() as SimpleApp
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the game the way the main screen's Play button does. */
    private fun open(): ClickerActivity {
        main.findViewById<View>(R.id.btn_1).performClick()
        // Robolectric records the start instead of running it, so the recorded intent is built
        // into a new activity here.
        return Robolectric.buildActivity(ClickerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun ClickerActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun ClickerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aRoundCostsALifeAndTheTwentiethClickPaysThenWaitsForTheInterstitial() {
        val game = open()
        assertEquals("Clicker", game.text(R.id.toolbar_title))
        assertEquals("0", game.text(R.id.toolbar_balance))
        assertTrue(game.shown(R.id.toolbar_back_btn))
        assertTrue(game.actionBar != null)

        val target = game.findViewById<View>(R.id.clicker_object_img)
        // The first click of a round spends a life: 5 becomes 4, and life icon 5 is hidden.
        target.performClick()
        assertEquals(4, app.getLife())
        assertEquals("Clicks: 1 /20", game.text(R.id.clicker_count_tv))
        assertTrue(game.shown(R.id.clicker_life_4))
        assertFalse(game.shown(R.id.clicker_life_5))

        // Clicks 2 to 20 cost nothing more. The twentieth adds 15 to the balance, resets the
        // counter to 0 and swaps the target for the reward image.
        repeat(19) { target.performClick() }
        assertEquals(4, app.getLife())
        assertEquals(15, app.getBalance())
        assertEquals("15", game.text(R.id.toolbar_balance))
        assertEquals("Clicks: 0 /20", game.text(R.id.clicker_count_tv))
        assertTrue(game.shown(R.id.clicker_reward_img))
        assertFalse(game.shown(R.id.clicker_object_img))

        // After 2 seconds the reward image gives way to a Wait progress dialog, and 2 more seconds
        // close it and bring the target back.
        idle(2000)
        val wait = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(wait.isShowing)
        assertEquals("Wait", shadowOf(wait).title)
        assertFalse(game.shown(R.id.clicker_reward_img))
        idle(2000)
        assertFalse(wait.isShowing)
        assertTrue(game.shown(R.id.clicker_object_img))
    }

    @Test
    fun withNoLivesTheGetLifeButtonShowsButARoundUnderWaySurvivesARestart() {
        // Taking five lives from a fresh install leaves 0, so the game opens with the get-life
        // button in place of the target.
        app.addLife(-5)
        val idle = open()
        assertFalse(idle.shown(R.id.clicker_object_img))
        assertTrue(idle.shown(R.id.clicker_getlife_btn))
        assertFalse(idle.shown(R.id.clicker_life_1))

        // Clicks kept on the application outlast the activity, so a new instance with 3 clicks
        // resumes the round without needing a life.
        repeat(3) { app.incrementClicks() }
        val restarted = open()
        assertEquals("Clicks: 3 /20", restarted.text(R.id.clicker_count_tv))
        assertTrue(restarted.shown(R.id.clicker_object_img))
        assertFalse(restarted.shown(R.id.clicker_getlife_btn))
    }

    @Test
    fun getLifeTriesAdColonyThenAppLovinThenTheVideoIntentElseToasts() {
        app.addLife(-5)
        val game = open()
        // Taps the get-life button and then the given dialog button, and checks that the dialog
        // closed either way.
        fun getLife(button: Int) {
            game.findViewById<View>(R.id.clicker_getlife_btn).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
        }

        getLife(Resources.Ids.getlife_cancel_btn)
        assertEquals(0, app.getLife())
        // The first watch pays one life, and the target comes back because lives are no longer 0.
        getLife(Resources.Ids.getlife_watch_btn)
        assertEquals(1, app.getLife())
        assertTrue(game.shown(R.id.clicker_object_img))
        // AdColony's ad is used up now, so AppLovin's is shown; the check has requested a new one.
        getLife(Resources.Ids.getlife_watch_btn)
        assertEquals(2, app.getLife())
        getLife(Resources.Ids.getlife_watch_btn)
        assertEquals(3, app.getLife())

        // With adView cleared, the next watch falls to the pending video intent. It opens
        // StandInAdActivity, and the life is paid only once that activity is set up.
        ReflectionHelpers.setField(app, "adView", null)
        getLife(Resources.Ids.getlife_watch_btn)
        val video = shadowOf(app).nextStartedActivity
        assertEquals(StandInAdActivity::class.java.name, video.component!!.className)
        Robolectric.buildActivity(StandInAdActivity::class.java, video).setup()
        assertEquals(4, app.getLife())

        // With the pending intent cleared too, one watch still adds a life, reaching 5. The next
        // adds none and shows the unavailable toast.
        app.setPendingIntent(null)
        getLife(Resources.Ids.getlife_watch_btn)
        assertEquals(5, app.getLife())
        getLife(Resources.Ids.getlife_watch_btn)
        assertEquals(5, app.getLife())
        assertEquals("Video is not available now. Try later",
                ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message).text)
    }

    @Test
    fun theGetLifeDialogComesBackAfterARotation() {
        app.addLife(-5)
        // The game is built from its own controller without the main screen. recreate acts as a
        // rotation, and the new instance must show the get-life dialog again.
        val controller = Robolectric.buildActivity(ClickerActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.clicker_getlife_btn).performClick()
        controller.recreate()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(Resources.Ids.getlife_cancel_btn).performClick()
        assertFalse(dialog.isShowing)
    }
}
