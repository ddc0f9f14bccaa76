// Plain stand-in for Fyber's virtual currency server account (ad service, not rebuilt here).
package com.fyber.currency;

import java.util.HashMap;
import java.util.Map;

/**
 * Coins credited per currency id and not yet answered; shared by the whole process.
 */
public final class VirtualCurrencyAccount {

    private static final Map<String, Double> pending = new HashMap<String, Double>();

    private VirtualCurrencyAccount() {}

    /** Adds coins to the currency's pending amount */
    public static void credit(String currencyId, double coins) {
        Double current = pending.get(currencyId);
        pending.put(currencyId, (current == null ? 0.0 : current) + coins);
    }

    /** Returns and clears the currency's pending amount; 0.0 when none */
    public static double take(String currencyId) {
        Double amount = pending.remove(currencyId);
        return amount == null ? 0.0 : amount;
    }
}
