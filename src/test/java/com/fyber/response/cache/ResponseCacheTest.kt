/*
 * Traces ResponseCache lookups keyed by transaction id and URL. The first lookup is null. A repeat
 * gives the shared unknown-error response until a response is cached, and a null transaction id
 * falls back to the URL alone.
 */
package com.fyber.response.cache

import com.fyber.response.ResponseData
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ResponseCacheTest {
    private val cache = ResponseCache()
    private val url = "http://127.0.0.1/vcs"

    @Test
    fun nullAsksTheServerThenTheWindowGivesTheStoredResponseOrTheUnknownError() {
        // Null tells the caller to go to the server, and that same call opens the window the next
        // assertion reads.
        assertNull(cache.getCachedResponse("tx1", url))
        assertSame(ResponseCache.unknownErrorResponse, cache.getCachedResponse("tx1", url))

        val data = ResponseData(2.0, "Penny", "penny", "tx1", true)
        cache.cacheResponse(data, "tx1", url)
        assertSame(data, cache.getCachedResponse("tx1", url))

        // Another transaction on the same URL has its own window; without one the URL is the key.
        assertNull(cache.getCachedResponse("tx2", url))
        assertNull(cache.getCachedResponse(null, url))
        cache.cacheResponse(data, null, url)
        assertSame(data, cache.getCachedResponse(null, url))
    }
}
