// Plain stand-in for Fyber's RequestError (ad service, not rebuilt here).
package com.fyber.requesters;

/**
 * Never produced here: stand-in requests always succeed.
 */
public enum RequestError {
    UNKNOWN_ERROR
}
