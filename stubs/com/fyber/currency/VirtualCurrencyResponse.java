// Plain stand-in for Fyber's VirtualCurrencyResponse (ad service, not rebuilt here).
package com.fyber.currency;

/**
 * Real response also gives getLatestTransactionId and getCurrencyName.
 */
public class VirtualCurrencyResponse {

    private final double amount;
    private final String currencyId;

    public VirtualCurrencyResponse(double amount, String currencyId) {
        this.amount = amount;
        this.currencyId = currencyId;
    }

    /** The coins credited since the last answer */
    public double getDeltaOfCoins() {
        return amount;
    }

    /** The currency id */
    public String getCurrencyId() {
        return currencyId;
    }
}
