/*
 * Launches StartActivity from the launcher intent twice in one test to cover the first-run path
 * and the later one. On the first run the start button shows, and tapping it starts MainActivity
 * and finishes the screen. The second launch hides the button and goes on to MainActivity by
 * itself.
 */
package com.torroro.clubbers

import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch() = Robolectric.buildActivity(StartActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    @Test
    fun firstRunShowsTheStartButtonAndLaterLaunchesGoStraightOn() {
        val first = launch()
        val button = first.findViewById<Button>(Resources.Ids.start_activity_btn)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        // The first run's tap is remembered, so this launch skips the button.
        val later = launch()
        assertEquals(View.GONE, later.findViewById<Button>(R.id.start_activity_btn).visibility)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
    }
}
