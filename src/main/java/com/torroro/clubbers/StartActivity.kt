/*
 * Acts as a first-launch gate. On the first run it shows a start button. Pressing it stores a
 * flag, so later launches go straight to MainActivity. Both paths call finish after starting
 * MainActivity, so this screen does not stay on the back stack.
 */
package com.torroro.clubbers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button

class StartActivity : AppCompatActivity() {
    companion object {
        val firstStartKey = "first_start"
    }

    lateinit var sp: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        sp = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)

        // A missing key defaults to true, so a fresh install shows the button.
        if (sp.getBoolean(firstStartKey, true)) {
            val btn = findViewById<Button>(Resources.Ids.start_activity_btn)
            btn.visibility = View.VISIBLE
        } else {
            openMainActivity()
        }
    }

    fun onStartClick(view: View) {
        sp.edit().putBoolean(firstStartKey, false).apply()

        openMainActivity()
    }

    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
