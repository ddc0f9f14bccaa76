// Plain stand-in for AdColony's AdColonyReward (ad service, not rebuilt here).
package com.adcolony.sdk;

/**
 * Real AdColonyReward also has success, getRewardName and getZoneID.
 */
public class AdColonyReward {

    private final int amount;

    AdColonyReward(int amount) {
        this.amount = amount;
    }

    /**
     * The reward amount.
     */
    public int getRewardAmount() {
        return amount;
    }
}
