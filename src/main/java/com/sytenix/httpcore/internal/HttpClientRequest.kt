package com.sytenix.httpcore.internal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * A request is sent to the server with the defined information to perform some operation
 * with the server resources.
 *
 * @property url the URL to send the request to.
 * @property parameters a list of [Request.Parameter] objects containing the parameters to be sent with the request.
 * @property headers a list of [Request.Header] objects containing the headers to be sent with the request.
 * @property httpOperation the [HttpOperation] to perform on the request.
 * @property rawData the raw data to be sent on the request.
 * @property contentType the content type of the request.
 * @property fileParts a list of [FilePart] contained in the request.
 */
internal class HttpClientRequest private constructor(
    builder: Builder
) {
    val url = builder.safeUrl
    val parameters = builder.parameters
    val headers = builder.headers
    val httpOperation = builder.httpOperation
    val rawData = builder.rawData
    val contentType = builder.contentType
    val fileParts = builder.fileParts

    /**
     * Builder for the [HttpClientRequest] class.
     *
     * @property url the URL of the web service.
     */
    data class Builder(private val url: String) {
        /**
         * The rewrite happens once, when the builder is created. The request exposes this value,
         * while the data-class equality and copy still use the url as given.
         */
        internal val safeUrl: String = url.asHttpsIfArcGISorArcGISOnline()

        internal var parameters: List<Request.Parameter> = emptyList()

        fun parameters(parameters: List<Request.Parameter>) =
            apply { this.parameters = parameters }

        /**
         * Unlike parameters and fileParts, each headers() call appends to this list instead of
         * replacing it. Two calls keep both sets, duplicates included.
         */
        internal var headers: MutableList<Request.Header> = mutableListOf()

        fun headers(headers: List<Request.Header>) =
            apply { this.headers.addAll(headers) }

        /**
         * A builder with only a URL produces a GET with no raw data, an empty content type and no
         * file parts.
         */
        internal var httpOperation: HttpOperation = HttpOperation.Get

        fun httpOperation(httpOperation: HttpOperation) =
            apply { this.httpOperation = httpOperation }

        internal var rawData: ByteArray? = null

        fun rawData(rawData: ByteArray?) =
            apply { this.rawData = rawData }

        /**
         * This is not copied onto the request. It takes effect only through build(), which turns
         * it into a header.
         */
        internal var userAgent: String? = null

        fun userAgent(userAgent: String?) =
            apply { this.userAgent = userAgent }

        internal var contentType: String = ""

        fun contentType(contentType: String) =
            apply { this.contentType = contentType }

        internal var fileParts: List<FilePart> = emptyList()

        /**
         * The iterable is copied into a new list, so changes to it after this call are not seen.
         * The FilePart objects themselves are shared.
         */
        fun fileParts(fileParts: Iterable<FilePart>) =
            apply { this.fileParts = fileParts.toList() }

        /**
         * Builds the [HttpClientRequest] instance.
         */
        fun build(): HttpClientRequest {
            // if a user agent was set, replace any
            // existing User-Agent header with it
            userAgent?.let { agent ->
                headers = headers
                    .filter { it.name.lowercase() != "user-agent" }
                    .plus(Request.Header("User-Agent", agent))
                    .toMutableList()
            }
            // Names are compared ignoring case, so "user-agent" and "USER-AGENT" are both dropped
            // and one User-Agent goes last. Calling build() again still leaves a single one. A
            // null agent leaves headers as they are.
            return HttpClientRequest(this)
        }
    }
}
