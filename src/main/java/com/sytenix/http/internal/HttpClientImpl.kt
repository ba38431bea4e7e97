/*
 * Runs HTTP requests as suspending calls by wrapping an OkHttp client and turning its enqueue
 * callback into a coroutine resume. The Builder gathers the authentication dispatcher, an optional
 * disk cache and user interceptors, and the constructor builds one OkHttpClient from them. That
 * client is replaced on every resetNetworkAuthentication, so each later request and web socket
 * uses the most recently built one. close resets authentication, stops the dispatcher's executor
 * and closes the cache.
 */
package com.sytenix.http.internal

import com.sytenix.http.internal.ntlm.NtlmInterceptor
import com.sytenix.httpcore.ArcGISHttpClient
import com.sytenix.httpcore.Interceptor
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.HttpClient
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.httpcore.internal.HttpClientResponse
import com.sytenix.httpcore.internal.NetworkAuthenticationResettable
import com.sytenix.httpcore.internal.WebSocket
import com.sytenix.internal.javaextensions.unwrapIfCausedByOperationCancelledException
import java.io.File
import java.io.IOException
import java.net.CookieManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.connection.RealCall

internal class HttpClientImpl private constructor(
    builder: Builder,
) : HttpClient,
    NetworkAuthenticationResettable,
    WebSocket.Factory {

    private val authenticationDispatcher = builder.authenticationDispatcher
    private val cookieManager = CookieManager()
    private val cacheControl = builder.cache?.httpCache
    override val cache: ArcGISHttpClient.Cache? = builder.cache
    private val userInterceptors = builder.userInterceptors
    /**
     * Must stay below the fields that createOkHttpClient reads, since it runs during construction
     * and would otherwise see them uninitialized.
     */
    private var okHttpClient = createOkHttpClient()

    private fun createOkHttpClient() =
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .apply {
                // Application interceptors run in the order added, so user interceptors see each
                // request before the NTLM interceptor does.
                userInterceptors.forEach {
                    addInterceptor(it)
                }
                addInterceptor(NtlmInterceptor(authenticationDispatcher))
                // As a network interceptor it sits between the cache and the network, so the added
                // Vary header is stored with cached responses and keeps them apart per value of
                // that request header.
                addNetworkInterceptor { chain ->
                    with(chain) {
                        proceed(request())
                            .newBuilder()
                            .header("Vary", "X-Esri-Authorization")
                            .build()
                    }
                }
            }
            .configureSslSocketFactory(authenticationDispatcher)
            .configureCookieStore(cookieManager)
            .cache(cacheControl)
            .build()

    /**
     * runCatching also catches coroutine cancellation, so it is rethrown here to let cancellation
     * propagate; every other failure is returned as a failed Result.
     */
    override suspend fun execute(request: HttpClientRequest): Result<HttpClientResponse> {
        val result = runCatching { awaitResponse(request) }
        if (result.exceptionOrNull() is CancellationException) {
            // cancellation is rethrown instead of being returned as a failed result
            throw result.exceptionOrNull()!!
        }
        return result
    }

    /**
     * Sends the given [request] and suspends until a response is received, or an exception occurs
     */
    private suspend fun awaitResponse(request: HttpClientRequest) =
        suspendCancellableCoroutine { continuation: CancellableContinuation<HttpClientResponse> ->
            val okHttpClientRequest = request.toOkHttp()
            // The call uses whichever client okHttpClient holds at this moment, and false marks it
            // as not a web socket call.
            val call = RealCall(okHttpClient, okHttpClientRequest, false)
            // Cancelling the coroutine cancels the HTTP call, which then reports through
            // onFailure; resuming an already cancelled continuation has no effect.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e.unwrapIfCausedByOperationCancelledException())
                }

                // If the coroutine is cancelled before this resume is delivered, the handler
                // closes the response so its connection is released.
                override fun onResponse(call: Call, response: Response) {
                    HttpClientResponseImpl(request, response).let { httpClientResponse ->
                        continuation.resume(httpClientResponse) { httpClientResponse.close() }
                    }
                }
            })
        }

    /**
     * Shuts down the [okHttpClient] by calling [ExecutorService.shutdown] method on the client's
     * dispatcher.
     */
    private fun shutDown() {
        okHttpClient.dispatcher.executorService.shutdown()
    }

    /**
     * Resetting first evicts pooled connections and clears cookies before the executor stops
     * taking new calls.
     */
    override fun close() {
        resetNetworkAuthentication()
        shutDown()
        okHttpClient.cache?.close()
    }

    /**
     * Re-create and set the [okHttpClient] with the latest [authenticationDispatcher].
     */
    override fun resetNetworkAuthentication() {
        // Pooled connections and cookies belong to the old TLS setup, so they are dropped before
        // the client is rebuilt; newBuilder keeps the interceptors, dispatcher and cache of the
        // current client.
        okHttpClient.connectionPool.evictAll()
        cookieManager.cookieStore.removeAll()
        okHttpClient = okHttpClient.newBuilder().configureSslSocketFactory(authenticationDispatcher).build()
    }

    override fun newWebSocket(webSocketUrl: String, listener: WebSocket.Listener): WebSocket =
        WebSocketImpl(webSocketUrl, okHttpClient, listener)

    class Builder(
        val authenticationDispatcher: AuthenticationDispatcher,
        userInterceptors: List<Interceptor> = emptyList()
    ) {

        internal var cache: CacheImpl? = null

        // Each user interceptor is wrapped so OkHttp can call it, and any throwable it raises
        // reaches OkHttp as an IOException.
        internal val userInterceptors = userInterceptors.map(::OkHttpInterceptorImpl)

        fun cache(directory: File, maxSize: Long): Builder = apply {
            this.cache = CacheImpl(directory, maxSize)
        }

        fun build() = HttpClientImpl(this)
    }
}
