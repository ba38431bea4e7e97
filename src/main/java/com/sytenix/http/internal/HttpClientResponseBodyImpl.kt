/*
 * Adapts an OkHttp ResponseBody to HttpClientResponseBody by delegating each call to the wrapped
 * body, whose stream can be consumed only once.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.internal.HttpClientResponseBody
import java.io.Closeable
import java.io.InputStream
import okhttp3.ResponseBody
import okio.BufferedSource

/**
 * The implementation class for [HttpClientResponseBody].
 * @see ResponseBody
 *
 * @property body the wrapped [ResponseBody].
 */
internal class HttpClientResponseBodyImpl(
    private val body: ResponseBody
) : HttpClientResponseBody, Closeable {

    override fun byteStream(): InputStream = body.byteStream()

    override fun bytes(): ByteArray = body.bytes()

    override fun close() = body.close()

    override fun contentLength(): Long = body.contentLength()

    /**
     * Returns an empty string when the response has no media type.
     */
    override fun contentType(): String = body.contentType()?.toString() ?: ""

    /**
     * Reads ahead through a peeked source, so the bytes stay available to later reads of the body.
     */
    override fun peek(): InputStream = body.source().peek().inputStream()

    override fun source(): BufferedSource = body.source()

    override fun string(): String = body.string()
}
