/*
 * Keeps a stack of activity controllers that mirrors the app's back stack. follow builds each
 * started activity from its intent and pushes it, front reads the top, and dialog finds a dialog
 * still showing. After each tap the looper is idled, new activities are pushed and finishing ones
 * are popped, then show prints the visible texts.
 */
package com.torroro.clubbers

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric, its host here: launches the manifest's MAIN/LAUNCHER
 * activity, then taps the views named in the system property `taps` (space-separated id names),
 * printing the front screen after each step and writing target/screen.png at the end.
 * Run it with `mvn -q test -Dtest=AppLauncher -Dtaps="start_activity_btn btn_1"`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun start() {
        follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show()
        for (name in System.getProperty("taps", "").split(" ").filter { it.isNotBlank() }) {
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            println("> tap $name")
            // A showing dialog is searched first because it sits over the front activity. A name
            // with no view in either place only prints a note, so later taps still run.
            val view = dialog()?.findViewById<View>(id) ?: front().findViewById<View>(id)
            if (view == null) println("  no view $name here") else view.performClick()
            // Three seconds of simulated time let posted delays run before the started activities
            // are collected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            while (true) follow(shadowOf(app).nextStartedActivity ?: break)
            // The first activity is never popped, so front always has something to return, even
            // when the launcher screen finished itself.
            while (stack.size > 1 && front().isFinishing) stack.removeAt(stack.size - 1).destroy()
            show()
        }
        val window = (dialog()?.window ?: front().window).decorView
        // Width and height are at least 1 because createBitmap rejects a zero size, which a window
        // that was never laid out can have.
        val bitmap = Bitmap.createBitmap(maxOf(window.width, 1), maxOf(window.height, 1), Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun front() = stack.last().get()

    /**
     * getLatestDialog keeps the last dialog even after it is dismissed, hence the isShowing check.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun follow(intent: Intent) {
        // An intent without a component, such as a chooser or a link, cannot be built as an
        // activity here, so it is only printed with its extras.
        val target = intent.component?.className
        if (target == null) {
            println("  started outside the app: $intent ${intent.extras?.keySet()?.associateWith { intent.extras?.get(it) } ?: ""}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        stack.add(Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show() {
        val dialog = dialog()
        println("[${if (dialog != null) dialog.javaClass.name + " over " else ""}${front().javaClass.name}]")
        texts(dialog?.window?.decorView ?: front().window.decorView)
    }

    private fun texts(view: View) {
        // A hidden view is skipped with all its children, so only what a user could see is
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
