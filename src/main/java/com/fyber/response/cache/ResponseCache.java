/*
 * Throttles virtual currency queries per key, using the transaction id or, when it is null, the
 * URL. getCachedResponse returns null when the caller may query and opens a 15-second window;
 * inside that window it returns the stored response, or unknownErrorResponse if none is stored.
 * cacheResponse stores a result under the same key.
 */
package com.fyber.response.cache;

import com.fyber.network.VirtualCurrencyRequester;
import com.fyber.response.ErrorResponse;
import com.fyber.utils.DebugLogger;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Hardcoded cache implementation to reduce the amount of VCS request sent by the SDK.
 */
public final class ResponseCache {
    public static final ErrorResponse unknownErrorResponse = new ErrorResponse(ErrorResponse.ErrorType.ERROR_OTHER, "", "Unknown error");

    private HashMap<String, CacheEntry> entries;

    public ResponseCache() {
        entries = new HashMap<String, CacheEntry>();
    }

    public final VirtualCurrencyRequester.Response getCachedResponse(String txID, String vcsURL) {
        Calendar now = Calendar.getInstance();

        String vcsCacheKey = txID != null ? txID : vcsURL;
        CacheEntry vcsCache = entries.get(vcsCacheKey);
        if (vcsCache == null) {
            vcsCache = new CacheEntry();
            // A new entry expires at once, so the first call for a key always takes the query
            // branch.
            vcsCache.expiresAt = now;
            entries.put(vcsCacheKey, vcsCache);
        }

        // True when now is at or past expiry; queried at t=0 (expiry 15), a call at t=10 gets the
        // cached answer, one at t=15 gets null and expiry moves to 30.
        if (!now.before(vcsCache.expiresAt)) {
            // the VCS was queried over 15s ago. we can query it again.
            now.add(Calendar.SECOND, 15);
            vcsCache.expiresAt = now;

            return null;
        }
        // The VCS was queried less than 15s ago. Replying with cached response
        VirtualCurrencyRequester.Response cachedResponse = vcsCache.response;
        if (cachedResponse == null) {
            return unknownErrorResponse;
        }

        DebugLogger.debug("VCSCache", "The VCS was queried less than 15s ago.Replying with cached response");
        return cachedResponse;
    }


    public final void cacheResponse(VirtualCurrencyRequester.Response responseData, String txID, String vcsURL) {
        String vcsCacheKey = txID != null ? txID : vcsURL;
        CacheEntry vcsCache = entries.get(vcsCacheKey);
        // An entry made here has a null expiresAt; Calendar.before returns false for null, so the
        // next lookup treats it as expired.
        if (vcsCache == null) {
            vcsCache = new CacheEntry();
            entries.put(vcsCacheKey, vcsCache);
        }
       vcsCache.response = responseData;
    }

    private final class CacheEntry {
        private VirtualCurrencyRequester.Response response;
        private Calendar expiresAt;

        private CacheEntry() {}
    }
}
