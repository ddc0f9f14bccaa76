/*
 * Shows two toasts through ToastHelper and reads them from the custom layout: the pulsed one shows
 * its image and the plain one hides it. Showing the second toast cancels the first, so the earlier
 * toast does not linger.
 */
package com.torroro.clubbers

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheCustomLayoutWithOrWithoutThePulseAndCancelsTheLastToast() {
        ToastHelper.showToast(app, "Pulse", true)
        val pulsed = ShadowToast.getLatestToast()
        assertEquals("Pulse", pulsed.view!!.findViewById<TextView>(R.id.toast_message).text)
        // The pulse runs the real YoYo animation on the image, through the support library's
        // ViewCompat.
        assertEquals(View.VISIBLE, pulsed.view!!.findViewById<View>(R.id.toast_image).visibility)

        // Leaving out the third argument gives the plain toast, with its image GONE.
        ToastHelper.showToast(app, "Plain")
        assertTrue(shadowOf(pulsed).isCancelled)
        val plain = ShadowToast.getLatestToast()
        assertEquals(View.GONE, plain.view!!.findViewById<View>(R.id.toast_image).visibility)
        assertEquals("Plain", plain.view!!.findViewById<TextView>(R.id.toast_message).text)
    }
}
