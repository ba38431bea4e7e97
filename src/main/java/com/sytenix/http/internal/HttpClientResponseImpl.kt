/*
 * Wraps an OkHttp Response together with the request that produced it, reading code and message on
 * each access and building the body wrapper and header list once.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.httpcore.internal.HttpClientResponse
import com.sytenix.httpcore.internal.HttpClientResponseBody
import java.io.Closeable
import okhttp3.Response

/**
 * The implementation class for [HttpClientResponse].
 * @see Response
 * 
 * @property okHttpResponse the wrapped [okhttp3.Response].
 * @property request the [HttpClientRequest] that produced this response.
 */
internal class HttpClientResponseImpl(override val request: HttpClientRequest, private val okHttpResponse: Response) : HttpClientResponse, Closeable {

    /**
     * Null when OkHttp gives no body; otherwise a single wrapper is created and reused.
     */
    override val body: HttpClientResponseBody? by lazy {
        with(okHttpResponse.body) {
            if (this == null) {
                return@lazy null
            }
            HttpClientResponseBodyImpl(this)
        }
    }

    override val code: Int
        get() = okHttpResponse.code

    /**
     * An empty string stands in for a missing ETag header.
     */
    override val eTag: String
        get() = okHttpResponse.header("ETag") ?: ""

    /**
     * Keeps OkHttp's header order and any repeated names as separate entries.
     */
    override val headers: List<Request.Header> by lazy {
        okHttpResponse.headers.map { Request.Header(it.first, it.second) }
    }

    override val message: String
        get() = okHttpResponse.message

    /**
     * Closing releases the underlying body and its connection.
     */
    override fun close() = okHttpResponse.close()
}
