package com.fyber.exception;

/**
 * Indicates that the SDK has been given an invalid configuration. 
 */
@SuppressWarnings("serial")
public class InvalidConfigException extends IllegalArgumentException {

	/**
	 * Unchecked, because it extends IllegalArgumentException.
	 */
	public InvalidConfigException(String message) {
	    super(message);
	}
}
