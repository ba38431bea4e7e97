/*
 * Adapts okhttp3.Response and okhttp3.ResponseBody to the library's Response and Body types.
 * ResponseImpl reads each property from the wrapped response on first access and caches it, while
 * BodyImpl forwards every call to the okhttp body. The two builders work the other way: they
 * collect values, create okhttp objects and wrap them, so a built Response or Body can later be
 * unwrapped again. Closing either wrapper closes the okhttp object it holds.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response
import okhttp3.Protocol
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source
import java.io.Closeable
import java.io.InputStream

internal class ResponseImpl(
    internal val okHttpResponse: okhttp3.Response
) : Response(), Closeable {

    private val hostLazy = lazy {
        okHttpResponse.request.url.host
    }

    private val eTagLazy = lazy {
        // Header names match regardless of case and only the first ETag header is used; with none,
        // eTag is an empty string.
        okHttpResponse.headers.find { it.first.equals("etag", ignoreCase = true) }?.second ?: ""
    }

    private val codeLazy = lazy {
        okHttpResponse.code
    }

    private val headersLazy = lazy {
        okHttpResponse.headers.map { Request.Header(it.first, it.second) }
    }

    private val messageLazy = lazy {
        okHttpResponse.message
    }

    private val bodyLazy = lazy {
        // Null when okhttp holds no body; otherwise one BodyImpl is created and reused, so all
        // reads share one underlying stream.
        okHttpResponse.body?.let { BodyImpl(it) }
    }

    private val contentTypeLazy = lazy {
        // Reads through the body property, so asking for contentType also creates the cached
        // BodyImpl; no body or no media type gives an empty string.
        body?.contentType() ?: ""
    }

    override val host: String get() = hostLazy.value

    override val eTag: String get() = eTagLazy.value

    override val code: Int get() = codeLazy.value

    override val headers: List<Request.Header> get() = headersLazy.value

    override val message: String get() = messageLazy.value

    override val body: Body? get() = bodyLazy.value

    override val contentType: String get() = contentTypeLazy.value

    class BodyImpl(
        internal val okHttpResponseBody: okhttp3.ResponseBody
    ) : Body(), Closeable {
        /**
         * string and bytes consume the okhttp body, which can be read only once.
         */
        override fun string(): String {
            return okHttpResponseBody.string()
        }

        override fun bytes(): ByteArray {
            return okHttpResponseBody.bytes()
        }

        /**
         * Reads from a peeked okio source, so the bytes it yields stay available to later string,
         * bytes or byteStream calls.
         */
        override fun peek(): InputStream = okHttpResponseBody.source().peek().inputStream()

        override fun byteStream(): InputStream {
            return okHttpResponseBody.byteStream()
        }

        /**
         * okhttp reports -1 for an unknown length, and that -1 is passed on rather than null.
         */
        override fun contentLength(): Long? {
            return okHttpResponseBody.contentLength()
        }

        override fun close() {
            return okHttpResponseBody.close()
        }

        override fun contentType(): String {
            return okHttpResponseBody.contentType()?.toString() ?: ""
        }

        override fun source(): BufferedSource {
            return okHttpResponseBody.source()
        }

        /**
         * Wraps a stream without reading it; the data is pulled through an okio source only when
         * the built body is consumed.
         */
        class BuilderImpl : Body.Builder() {

            private var data: java.io.InputStream? = null
            private var contentLength: Long? = null
            private var contentType: String? = null

            override fun contentType(contentType: String): Body.Builder {
                this.contentType = contentType
                return this
            }

            override fun data(data: InputStream, contentLength: Long): Body.Builder {
                this.data = data
                this.contentLength = contentLength
                return this
            }

            /**
             * With no data the body is an empty Buffer; a missing length becomes -1, okhttp's
             * value for unknown length.
             */
            override fun build(): Body {
                return BodyImpl(
                    RealResponseBody(
                        contentType,
                        contentLength ?: -1,
                        when (val data = data) {
                            null -> Buffer()
                            else -> data.source().buffer()
                        }
                    )
                )
            }
        }
    }

    override fun close() {
        return okHttpResponse.close()
    }

    /**
     * Collects fields until build; code starts at HTTP_STATUS_CODE_SUCCESS when never set.
     */
    class BuilderImpl : Builder() {
        private var request: Request? = null
        private var code: Int = HTTP_STATUS_CODE_SUCCESS
        private val headers: MutableList<Request.Header> = mutableListOf()
        private var body: Body? = null

        override fun request(request: Request): Builder = apply {
            this.request = request
        }

        override fun code(code: Int): Builder = apply {
            this.code = code
        }

        override fun addHeader(name: String, value: String): Builder = addHeader(Request.Header(name, value))

        override fun addHeader(header: Request.Header): Builder = apply {
            headers.add(header)
        }

        override fun body(body: Body): Builder = apply {
            this.body = body
        }

        /**
         * request must be set first and must be a RequestImpl, since it is unwrapped by
         * toOkHttpRequest; okhttp also requires a protocol and message, so HTTP_2 and an empty
         * message are fixed here.
         */
        override fun build(): Response {
            val builder = okhttp3.Response.Builder()
                .request(checkNotNull(request) {
                    "Request must not be null"
                }.toOkHttpRequest())
                .protocol(Protocol.HTTP_2)
                .message("")
                .code(code)

            // Headers are added in order, and repeated names stay as separate entries.
            headers.forEach { header ->
                builder.addHeader(header.name, header.value)
            }

            // A body made by BodyImpl.BuilderImpl is unwrapped to its okhttp body; with no body
            // set, the response has none.
            body?.let {
                builder.body(it.toOkHttpResponseBody())
            }
            return ResponseImpl(builder.build())
        }
    }
}
