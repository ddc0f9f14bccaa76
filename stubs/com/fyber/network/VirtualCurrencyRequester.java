/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.network.VirtualCurrencyRequester, which no package registry serves.
 */
package com.fyber.network;

/**
 * Only holds the type of the answers to virtual currency requests.
 */
public final class VirtualCurrencyRequester {

    private VirtualCurrencyRequester() {}

    /**
     * An answer to a virtual currency request: data or an error
     */
    public interface Response {
    }
}
