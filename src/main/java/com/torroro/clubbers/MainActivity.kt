/*
 * Builds the main menu and wires each button either to another screen or to an action on the
 * application object, which is cast to SimpleApp in onCreate. The activity is also the reward
 * listener handed to the offer wall. Back shows an exit confirmation instead of closing at once.
 */
package com.torroro.clubbers

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button

/**
 * The main screen: opens the click game, the offer wall, the how-to page, share and rate.
 */
class MainActivity : AppCompatActivity(), SimpleApp.RewardListener {

    lateinit var app: SimpleApp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The cast fails unless the manifest's application class is SimpleApp, and every click
        // handler below relies on app being set here.
        app = application as SimpleApp

        findViewById<Button>(R.id.btn_1).setOnClickListener { _ ->
            startActivity(Intent(this, ClickerActivity::class.java))
        }
        findViewById<Button>(R.id.btn_2).setOnClickListener { _ -> app.showFyberOffers(this, this) }
        findViewById<Button>(R.id.btn_3).setOnClickListener { _ ->
            HtmlContentActivity.launch(this, getString(R.string.how_to_use), "how_to_use")
        }
        findViewById<Button>(R.id.btn_share).setOnClickListener { _ -> app.shareApp(this) }
        findViewById<Button>(R.id.btn_rateus).setOnClickListener { _ -> app.rateApp(this) }
    }

    override fun onReward(amount: Int) {
        // One life is added whatever `amount` is, as in ClickerActivity.
        app.addLife(1)
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The first lambda, run on yes, calls finish(); the second, run on no, is empty, so the
        // dialog just closes.
        transaction.add(ExitDialogFragment({ finish() }, { }), ExitDialogFragment::class.java.simpleName)
        transaction.commit()
        // Runs the commit at once, so the dialog is added before onBackPressed returns.
        fragmentManager.executePendingTransactions()
    }
}
