package com.sytenix.httpcore

import okio.BufferedSource
import com.sytenix.http.internal.ResponseImpl
import java.io.Closeable
import java.io.InputStream

/**
 * An HTTP response.
 */
public abstract class Response : Closeable {

    /**
     * The HTTP response status code.
     */
    public abstract val code: Int

    /**
     * The HTTP response body.
     */
    public abstract val body: Body?

    /**
     * The HTTP response headers.
     */
    public abstract val headers: List<Request.Header>

    /**
     * The message of the HTTP response.
     */
    internal abstract val message: String

    /**
     * The host of the HTTP response.
     */
    internal abstract val host: String

    /**
     * The content type of the HTTP response.
     */
    internal abstract val contentType: String?

    /**
     * The eTag of the HTTP response.
     */
    internal abstract val eTag: String

    /**
     * Builder used to create [Response] objects.
     */
    public abstract class Builder {

        /**
         * Adds a modifiable set of [Request.Header]s for this response.
         *
         * @param header the header to add
         * @return the [Builder]
         */
        public abstract fun addHeader(header: Request.Header): Builder

        /**
         * Adds a modifiable set of [Request.Header]s for this response.
         *
         * @param name the header name
         * @param value the header value
         * @return the [Builder]
         */
        public abstract fun addHeader(name: String, value: String): Builder

        /**
         * Sets the [Response]'s [code].
         *
         * @param code the http status code
         * @return the [Builder]
         */
        public abstract fun code(code: Int): Builder

        /**
         * Sets the [Response.body].
         *
         * @param body the [Response.Body]
         * @return the [Builder]
         */
        public abstract fun body(body: Body): Builder

        /**
         * Sets the [Response]'s [request].
         *
         * @param request the [Request]
         * @return the [Builder]
         */
        public abstract fun request(request: Request): Builder

        /**
         * Returns a newly created [Response] instance.
         *
         * @return the response
         */
        public abstract fun build(): Response
    }

    /**
     * Represents the HTTP response body.
     */
    public abstract class Body : Closeable {

        /**
         * Provides a source for a [BufferedSource] to allow for optimal HTTP [Response]
         * body writing to disk, without having to perform an unnecessary or redundant
         * byte array or buffer allocations.
         */
        internal abstract fun source(): BufferedSource

        /**
         * Returns the [contentLength], or null if not known.
         */
        public abstract fun contentLength(): Long?

        /**
         * Returns the [contentType], or null if not known.
         */
        public abstract fun contentType(): String?

        /**
         * Returns the entire [byteStream] as a [ByteArray].
         */
        public abstract fun bytes(): ByteArray

        /**
         * Returns the entire [byteStream] as a [InputStream].
         */
        public abstract fun byteStream(): InputStream

        /**
         * Returns the entire [byteStream] as a [String].
         */
        public abstract fun string(): String

        /**
         * Peeks data from [byteStream].
         * The function only peeks data from the [byteStream] and doesn't advance the
         * current position, ensuring that subsequent reads from the [byteStream] will
         * include the peeked bytes.
         */
        public abstract fun peek(): InputStream

        /**
         * Builder used to create [Body] objects.
         */
        public abstract class Builder {

            public abstract fun contentType(contentType: String): Builder

            public abstract fun data(data: InputStream, contentLength: Long): Builder

            public abstract fun build(): Body
        }

        /**
         * DOWNLOAD_BUFFER_SIZE_BYTES is 8192 = 8 × 1024 bytes per read. contentLength() can return
         * null, so an unknown length has to be handled before comparing it with the 1500-byte
         * error threshold. Body.builder() returns a new BuilderImpl on each call.
         */
        public companion object {

            /**
             * The size of the buffer used to read bytes from a stream.
             */
            public const val DOWNLOAD_BUFFER_SIZE_BYTES: Long = 8192L

            /**
             * If the [Response] [Body] content length is below this threshold, then the [Body]
             * should be interpreted as an Error message, the content of which is returned.
             */
            public const val CONTENT_LENGTH_THRESHOLD_ERROR_RESPONSE_BYTES: Int = 1500

            /**
             * Creates a [Body] [Builder].
             */
            public fun builder(): Builder = ResponseImpl.BodyImpl.BuilderImpl()
        }
    }

    /**
     * Each call creates a new ResponseImpl.BuilderImpl, so separate responses never share builder
     * state.
     */
    public companion object {

        /**
         * Creates a [Response] [Builder].
         */
        public fun builder(): Builder = ResponseImpl.BuilderImpl()
    }
}
