package com.sytenix.httpcore.internal

import com.sytenix.httpcore.Request
import java.io.Closeable

/**
 * The response an [HttpClient] returns for an [HttpClientRequest].
 *
 * @property request the request that produced this response.
 * @property body the body of the response, or null when it has none.
 * @property code the HTTP status code.
 * @property eTag the ETag header, or the empty string when there is none.
 * @property headers the response headers, in order.
 * @property message the HTTP status message.
 */
internal interface HttpClientResponse : Closeable {
    val request: HttpClientRequest
    val body: HttpClientResponseBody?
    val code: Int
    val eTag: String
    val headers: List<Request.Header>
    val message: String
}
