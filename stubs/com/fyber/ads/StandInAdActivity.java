// Plain stand-in for Fyber's ad activity (ad service, not rebuilt here).
package com.fyber.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fyber.currency.VirtualCurrencyAccount;
import com.fyber.requesters.VirtualCurrencyRequester;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows nothing and finishes in onCreate. A rewarded video counts as fully watched: it credits one
 * coin of the attached requester's currency, then runs that requester.
 */
public class StandInAdActivity extends Activity {

    /**
     * Intent extra holding the key of the attached currency requester; absent for the offer wall.
     */
    public static final String EXTRA_REQUESTER_KEY = "com.fyber.ads.StandInAdActivity.REQUESTER_KEY";

    /**
     * Attached requesters by key. Entries stay, so an intent shown again credits again.
     */
    private static final Map<String, VirtualCurrencyRequester> requesters =
            new HashMap<String, VirtualCurrencyRequester>();
    private static int nextKey = 0;

    /**
     * An intent for the offer wall; it carries no requester.
     */
    public static Intent offerWallIntent(Context context) {
        return new Intent(context, StandInAdActivity.class);
    }

    /**
     * An intent for a rewarded video; a null requester gives an intent that only finishes.
     */
    public static Intent rewardedVideoIntent(Context context, VirtualCurrencyRequester requester) {
        Intent intent = new Intent(context, StandInAdActivity.class);
        if (requester != null) {
            String key = "rv-" + (++nextKey);
            requesters.put(key, requester);
            intent.putExtra(EXTRA_REQUESTER_KEY, key);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        Intent intent = getIntent();
        String key = intent == null ? null : intent.getStringExtra(EXTRA_REQUESTER_KEY);
        VirtualCurrencyRequester requester = key == null ? null : requesters.get(key);
        if (requester != null) {
            VirtualCurrencyAccount.credit(requester.getCurrencyId(), 1.0);
            requester.request(this);
        }
    }
}
