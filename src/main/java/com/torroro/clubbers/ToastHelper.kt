/*
 * Shows a toast with a custom layout near the bottom of the screen, with a message and an optional
 * pulsing image. Each call first cancels the previous toast and then builds a new one, so quick
 * repeated calls replace each other instead of waiting in a queue.
 */
package com.torroro.clubbers

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

object ToastHelper {
    /**
     * Keeps the last toast so a new message cancels it instead of queuing behind it. It is built on
     * the application context, so it keeps no screen alive.
     */
    private var toast: Toast? = null

    fun showToast(context: Context, message: String, withPulse: Boolean = false, duration: Int = Toast.LENGTH_SHORT) {
        toast?.cancel()

        val inflater = LayoutInflater.from(context.applicationContext)
        // With a null root, the layout's own root layout parameters are not applied.
        val layout = inflater.inflate(R.layout.toast_layout, null)
        val messageTextView = layout.findViewById<TextView>(R.id.toast_message)
        messageTextView.text = message
        val pulse = layout.findViewById<ImageView>(R.id.toast_image)
        if (withPulse) {
            YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(4)
                    .repeatMode(Animation.REVERSE)
                    .playOn(pulse)
        } else {
            // GONE removes the image from the layout, so the message takes its space rather than
            // leaving a gap.
            pulse.visibility = View.GONE
        }

        toast = Toast(context.applicationContext)
        // The offset is 120 pixels up from the bottom edge, so it moves by a different visual
        // distance on screens of different density.
        toast?.setGravity(Gravity.BOTTOM, 0, 120)
        toast?.setDuration(duration)
        toast?.setView(layout)
        toast?.show()
    }
}
