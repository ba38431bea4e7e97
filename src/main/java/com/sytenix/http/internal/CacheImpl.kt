/*
 * Backs the public cache with an OkHttp cache on the same directory and size, and forwards
 * eviction to it.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.ArcGISHttpClient
import java.io.File

class CacheImpl(directory: File, maxSize: Long) : ArcGISHttpClient.Cache(directory, maxSize) {

    internal val httpCache = okhttp3.Cache(directory, maxSize)

    init {
        // This check runs after httpCache is built, because initializers run in declaration order.
        require(maxSize > 0L) { "Cache size must be greater than 0." }
    }

    override fun evictAll() {
        httpCache.evictAll()
    }
}
