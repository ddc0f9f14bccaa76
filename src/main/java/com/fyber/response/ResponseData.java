package com.fyber.response;

import com.fyber.network.VirtualCurrencyRequester;

/**
 * This class is a wrapper for data related to a transaction.
 */
public class ResponseData implements VirtualCurrencyRequester.Response {
	/** The amount yielded to the user by the server */
	private double amount;
	
	/** The name of the virtual currency */
	private String currencyName;
	
	/** The code of the virtual currency */
	private String currencyCode;
	
	/** The ID of the transaction that the user initiated */
	private String transactionId;
	
	/** If the Ad's engagement requirements were met */
	private boolean completed;

    /**
     * This class is a value object that to wrap the response data for a
     * VCS transaction.
     * @param amount the amount yielded to the user by the server
     * @param currencyName the name of the virtual currency
     * @param currencyCode the code of the virtual currency
     * @param transactionId the ID of the transaction that the user initiated
     * @param isCompleted weather the Ads' engagement requirements were met
     */
	public ResponseData(double amount, String currencyName, String currencyCode,
			String transactionId, boolean isCompleted) {
		// Fields are assigned once and never changed by any method shown, so an instance stays the
		// same after construction.
		this.amount = amount;
		this.currencyName = currencyName;
		this.currencyCode = currencyCode;
		this.transactionId = transactionId;
		// The constructor argument isCompleted is stored as completed and read back through
		// isCompleted().
		this.completed = isCompleted;
	}

	/**
	 * @return the amount yielded to the user by the server
	 */
	public double getAmount() {
		// The amount is a double, so fractional currency values come back exactly as they were
		// passed in.
		return amount;
	}
	
	/**
	 * @return the name of the virtual currency
	 */
	public String getCurrencyName() {
		return currencyName;
	}
	
	/**
	 * @return the code of the virtual currency
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}
	
	/**
	 * @return the ID of the transaction that the user initiated
	 */
	public String getTransactionId() {
		return transactionId;
	}
	
	/**
	 * @return if the Ad's engagement requirements were met
	 */
	public boolean isCompleted() {
		return completed;
	}
}
