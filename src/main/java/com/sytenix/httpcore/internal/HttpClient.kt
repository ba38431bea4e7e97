package com.sytenix.httpcore.internal

import com.sytenix.httpcore.ArcGISHttpClient
import java.io.Closeable

/**
 * An HTTP client that can execute HTTP requests.
 */
internal interface HttpClient: Closeable {

    /**
     * Performs an HTTP request with this client and returns the result in [HttpClientResponse].
     */
    suspend fun execute(request: HttpClientRequest): Result<HttpClientResponse>

    /**
     * Gets the [ArcGISHttpClient.Cache] property associated with this client.
     */
    fun getCache(): ArcGISHttpClient.Cache
}
