package com.sytenix.httpcore.internal

import okio.BufferedSource
import java.io.Closeable
import java.io.InputStream

/**
 * Represents the body of the response from the server.
 *
 * @property contentType the content type of the body.
 * @property contentLength the length of the body or -1 if the length is unknown.
 */
public interface HttpClientResponseBody : Closeable {
    /**
     * contentType() is null when the server sent none. The public response turns that into an
     * empty string and any negative contentLength() into null. Closing the public response or its
     * body closes this body.
     */
    public fun contentType(): String?
    public fun contentLength(): Long

    /**
     * Reads the body of the response from the server as bytes.
     *
     * @return the bytes within the stored HTTP response body.
     */
    public fun bytes(): ByteArray

    /**
     * Reads the body of the response from the server as a string of text.
     *
     * @return a string representing the body content
     */
    public fun string(): String

    /**
     * Returns the body as an instance of [BufferedSource].
     *
     * @return the [BufferedSource] instance.
     */
    public fun source(): BufferedSource

    /**
     * Returns the body as an instance of [InputStream], which can then be used to access the body
     * content streaming it as a sequence of bytes.
     *
     * @return the [InputStream] instance.
     */
    public fun byteStream(): InputStream

    /**
     * Returns a peek of the body as an instance of [InputStream].
     *
     * @return the [InputStream] instance.
     */
    public fun peek(): InputStream
}
