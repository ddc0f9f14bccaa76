/*
 * Shows a bundled HTML asset in a WebView under a titled toolbar; launch builds the asset URL and
 * title extras that onCreate reads back with the same companion keys.
 */
package com.torroro.clubbers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

class HtmlContentActivity : AppCompatActivity() {

    companion object {

        private val urlExtraKey = "intent_url"
        private val titleExtraKey = "intent_title"

        fun launch(context: Context, title: String, assetsFileName: String) {
            val intent = Intent(context, HtmlContentActivity::class.java)
            intent.putExtra(urlExtraKey, "file:///android_asset/"+assetsFileName+".html")
            intent.putExtra(titleExtraKey, title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_html_content)

        // Both extras are null if the activity is started by an intent not built by launch.
        val url = intent.getStringExtra(urlExtraKey)
        val title = intent.getStringExtra(titleExtraKey)

        val webView = findViewById<WebView>(R.id.html_web_view)
        webView.loadUrl(url)

        val toolbarBalance = findViewById<TextView>(R.id.toolbar_balance)
        // This screen hides the toolbar's balance field but keeps its back button.
        toolbarBalance.visibility = View.INVISIBLE
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = title
        val backButton = findViewById<ImageView>(R.id.toolbar_back_btn)
        backButton.visibility = View.VISIBLE
        backButton.setOnClickListener { _ -> onBackPressed() }
    }
}
