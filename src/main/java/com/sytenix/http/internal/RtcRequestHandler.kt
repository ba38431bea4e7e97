/*
 * Runs a native core request through the shared HTTP client and returns the outcome via
 * handleResponse. An IO-dispatched child waits for core cancellation and then cancels the scope;
 * any exception, that cancellation included, is reported as a failed result.
 */
package com.sytenix.http.internal

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.shouldConsume
import com.sytenix.internal.coreextensions.awaitCancellation
import com.sytenix.internal.jni.CoreRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class RtcRequestHandler {
    suspend fun handleRequest(coreRequest: CoreRequest): Unit = coreRequest.use {
        val request = coreRequest.toApiRequest()
        runCatching {
            coroutineScope {
                // Launch a new coroutine for a suspending cancellation listener
                // Cancel this child if there is no more work
                val cancellationJob = launch(Dispatchers.IO) {
                    coreRequest.awaitCancellation()
                    this@coroutineScope.cancel("Network request has been cancelled: ${coreRequest.uri}")
                }
                val response = ArcGISEnvironment.arcGISHttpClient.fetchResponse(request)
                try {
                    request.handleResponse(response)
                    // coroutineScope waits for all its children, so without this the call would
                    // not return until the cancellation listener finishes.
                    cancellationJob.cancel()
                } finally {
                    // Runs even when handling throws; the response is closed only for requests
                    // flagged to consume it.
                    if (request.shouldConsume) response.getOrNull()?.close()
                }
            }
        }.onFailure {
            request.handleResponse(Result.failure(it))
        }
    }
}
