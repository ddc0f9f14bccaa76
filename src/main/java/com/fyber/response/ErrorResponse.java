package com.fyber.response;

import com.fyber.network.VirtualCurrencyRequester;

/**
 * Default implementation of the {@link VirtualCurrencyRequester.Response} error handle.
 * This implementation is based on the error type and an error code. 
 */
public class ErrorResponse implements VirtualCurrencyRequester.Response {

	/**
	 * The different error types that the SDK can return
	 */
	public enum ErrorType {
		/**
		 * Indicates that the response from the server was invalid.
		 */
		ERROR_INVALID_RESPONSE, 
		
		/**
		 * Indicates that the response signature was invalid.
		 */
		ERROR_INVALID_RESPONSE_SIGNATURE, 
		
		/**
		 * Indicates that the server has returned an error.
		 */
		SERVER_RETURNED_ERROR, 
		
		/**
		 * Indicates any other error.
		 */
        ERROR_OTHER
	}
	
	/**
	 * The error description
	 */
	private final String message;
	
	/**
	 * The error type
	 */
	private final ErrorType errorType;
	
	/**
	 * The internal error code
	 */
	private final String errorCode;
	
    /**
     * Value object that represents an error state.
     * @param type {@link ErrorType}
     * @param code an internal error code
     * @param message an error description
     */
	public ErrorResponse(ErrorType type, String code, String message) {
		// No accessors are defined, so type, code and message can only be read from inside this
		// class.
		this.errorType = type;
		// The code may be an empty string, as in the cache's shared unknown-error response.
		this.errorCode = code;
		this.message = message;
	}
}
