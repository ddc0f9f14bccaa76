/*
 * Runs a tap-counting game: each round costs one life, counts taps on an object up to a goal, then
 * pays a balance reward and plays an animation. Lives, clicks and balance are stored through the
 * application object as GameStateStore, and each change is followed by update calls that redraw
 * the counter, the life icons and whichever of the object or get-life button should show. With no
 * lives and no clicks, the get-life dialog tries ad providers in a fixed order, and onReward adds
 * a life.
 */
package com.torroro.clubbers

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class ClickerActivity : AppCompatActivity(), SimpleApp.RewardListener {

    /**
     * The same application instance, cast to three interfaces in onCreate; reading any of them
     * before onCreate throws UninitializedPropertyAccessException, and a cast throws
     * ClassCastException if the application lacks that interface.
     */
    lateinit var app: SimpleApp
    lateinit var adsCallbacks: AdController
    lateinit var prefCallbacks: GameStateStore


    /**
     * Balance added by showRewardAnimation each time a round reaches clickGoal.
     */
    private val rewardBalance = 15
    /**
     * Clicks a round needs, shown as the goal in the counter.
     */
    private val clickGoal = 20

    private val tag = ClickerActivity::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clicker)

        app = application as SimpleApp
        adsCallbacks = application as AdController
        prefCallbacks = application as GameStateStore

        adsCallbacks.initSdks(this, this)

        /* Toolbar */
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.title_activity_clicker)
        val backButton = findViewById<ImageView>(R.id.toolbar_back_btn)
        backButton.visibility = View.VISIBLE
        backButton.setOnClickListener { _ -> onBackPressed() }
        /* Clicker views initialization */
        val getLifeButton = findViewById<Button>(R.id.clicker_getlife_btn)
        getLifeButton.setOnClickListener { _ -> onGetLifeClicked() }
        val playObject = findViewById<ImageView>(R.id.clicker_object_img)
        playObject.setOnClickListener { _ -> onObjectClicked() }

        // Initial render; updateGameState runs last because it reads both counts and may start the
        // reward animation.
        updateClickCount()
        updateLives()
        updateGameState()
    }

    override fun onResume() {
        super.onResume()

        updateBalance()

        adsCallbacks.initFyber(this, this)
    }


    /* - - - Ads SDKs / Networks callbacks endpts - - - - - - - - - - - - - */

    override fun onReward(amount: Int) {
        // The amount argument is ignored: each reward adds exactly one life, then lives and screen
        // state are redrawn so the object can reappear.
        prefCallbacks.addLife(1)
        updateLives()
        updateGameState()
    }


    /* - - - Views and data callbacks endpts - - - - - - - - - - - - - - - - - */

    fun updateBalance() {
        val balance = findViewById<TextView>(R.id.toolbar_balance)
        balance.text = prefCallbacks.getBalance().toString()
    }

    fun onObjectClicked() {
        // A tap while the count is zero starts a new round and costs one life, e.g. lives 3 and
        // clicks 0 become lives 2 and clicks 1.
        if (isCountEmpty()) {
            prefCallbacks.addLife(-1)
            updateLives()
        }

        // Counted after the life charge so the first tap of a round moves the count from 0 to 1.
        prefCallbacks.incrementClicks()

        updateClickCount()
        updateGameState()
    }

    fun onGetLifeClicked() {
        showGetLifeDialog()
    }


    /* - - - Views and data operation endpts - - - - - - - - - - - - - - - - - */

    fun showGetLifeDialog() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Runs when the dialog asks for a video: AdColony is tried first, then AppLovin, then a
        // pending intent, and a toast shows only if none of them is ready.
        val dialogFragment = GetLifeDialogFragment {
            if(adsCallbacks.isAdColonyReady()) {
                adsCallbacks.showAdColonyAd(this@ClickerActivity, this@ClickerActivity)
            }
            else if (adsCallbacks.isAppLovinReady()) {
                adsCallbacks.showAppLovinAd(this@ClickerActivity, this@ClickerActivity)
            }
            else if(adsCallbacks.hasPendingIntent()) {
                adsCallbacks.showPendingIntent(this@ClickerActivity, this@ClickerActivity)
            }
            else {
                ToastHelper.showToast(this@ClickerActivity, "Video is not available now. Try later")
            }
        }

        transaction.add(dialogFragment, GetLifeDialogFragment::class.java.simpleName)
        transaction.commit()
        // Forces the dialog to be added now rather than on a later main-thread pass.
        fragmentManager.executePendingTransactions()
    }

    fun showRewardAnimation(durationMillis: Long, onHide: () -> Unit) {
        hideObject()
        // Reward and count reset are stored before the animation starts; clicks go back to 0 and
        // the counter and balance redraw at once.
        prefCallbacks.addBalance(rewardBalance)
        prefCallbacks.resetClicks()
        updateClickCount()
        updateBalance()

        findViewById<ImageView>(R.id.clicker_reward_img).visibility = View.VISIBLE
        // Each half of durationMillis scales the image one way, e.g. 2000 gives 1000 ms up to
        // 1.2x, then 1000 ms back to 1.0x, after which the image hides and onHide runs.
        findViewById<ImageView>(R.id.clicker_reward_img).animate().setDuration(durationMillis/2)
                .scaleX(1.2f).scaleY(1.2f).withEndAction(Runnable {
                    findViewById<ImageView>(R.id.clicker_reward_img).animate().setDuration(durationMillis/2)
                            .scaleX(1.0f).scaleY(1.0f).withEndAction(Runnable {
                                findViewById<ImageView>(R.id.clicker_reward_img).visibility = View.INVISIBLE
                                onHide()
                            })
                })
    }

    fun showGetLifeButton() {
        findViewById<Button>(R.id.clicker_getlife_btn).visibility = View.VISIBLE
    }

    fun hideGetLifeButton() {
        findViewById<Button>(R.id.clicker_getlife_btn).visibility = View.INVISIBLE
    }

    fun showObject() {
        findViewById<ImageView>(R.id.clicker_object_img).visibility = View.VISIBLE
    }

    fun hideObject() {
        findViewById<ImageView>(R.id.clicker_object_img).visibility = View.INVISIBLE
    }

    fun isCountEmpty() = prefCallbacks.getClicks() == 0

    /**
     * Shows all five icons, then hides those above the life count, e.g. lives 2 hides icons 3 to
     * 5. A count of 5 or more, or a negative one, hits else and leaves all five visible.
     */
    fun updateLives() {
        val lives = prefCallbacks.getLife()
        findViewById<ImageView>(R.id.clicker_life_1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.clicker_life_2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.clicker_life_3).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.clicker_life_4).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.clicker_life_5).visibility = View.VISIBLE

        when(lives) {
            0 -> {
                findViewById<ImageView>(R.id.clicker_life_1).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_2).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_3).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_4).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_5).visibility = View.INVISIBLE
            }
            1 -> {
                findViewById<ImageView>(R.id.clicker_life_2).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_3).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_4).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_5).visibility = View.INVISIBLE
            }
            2 -> {
                findViewById<ImageView>(R.id.clicker_life_3).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_4).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_5).visibility = View.INVISIBLE
            }
            3 -> {
                findViewById<ImageView>(R.id.clicker_life_4).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.clicker_life_5).visibility = View.INVISIBLE
            }
            4 -> {
                findViewById<ImageView>(R.id.clicker_life_5).visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    fun updateClickCount() {
        val clicks = prefCallbacks.getClicks()
        val ss = SpannableString("Clicks: ${clicks} /${clickGoal}")
        // The color span covers characters 8 and 9, just after the eight-character prefix: for
        // clicks 12 it colors "12", for clicks 7 it colors "7" and the following space.
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#f2dc5c")), 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.clicker_count_tv).text = ss
    }

    /**
     * Branch order picks the screen: a count from 1 to clickGoal - 1 means a round is under way;
     * zero lives with zero clicks shows only the get-life button; a count equal to clickGoal ends
     * the round; anything else, such as 0 clicks with lives left, shows the object for a new
     * round.
     */
    fun updateGameState() {
        val lives = prefCallbacks.getLife()
        val clicks = prefCallbacks.getClicks()

        Log.d(tag, "updateGameStateViews : 1")
        if (clicks in 1 until clickGoal) {
            Log.d(tag, "updateGameStateViews : 2")
            showObject()
            hideGetLifeButton()
        }
        else if (lives == 0 && clicks == 0) {
            Log.d(tag, "updateGameStateViews : 3")
            hideObject()
            showGetLifeButton()
        }
        else if (clicks == clickGoal) {
            Log.d(tag, "updateGameStateViews : 4")
            hideObject()
            hideGetLifeButton()
            showRewardAnimation(2000, {
                adsCallbacks.showInterstitialWithDelay(this@ClickerActivity)
                // Re-evaluated after the animation; showRewardAnimation already reset clicks to 0,
                // so this lands in the get-life or ready branch and cannot restart the reward.
                updateGameState()
            })
        }
        else {
            Log.d(tag, "updateGameStateViews : 5")
            hideGetLifeButton()
            showObject()
        }
    }
}
