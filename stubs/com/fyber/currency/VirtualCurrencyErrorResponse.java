// Plain stand-in for Fyber's VirtualCurrencyErrorResponse (ad service, not rebuilt here).
package com.fyber.currency;

/**
 * Never produced here: stand-in currency requests always succeed.
 */
public class VirtualCurrencyErrorResponse {
}
