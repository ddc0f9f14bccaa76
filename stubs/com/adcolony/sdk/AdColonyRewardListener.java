// Plain stand-in for AdColony's AdColonyRewardListener (ad service, not rebuilt here).
package com.adcolony.sdk;

public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
