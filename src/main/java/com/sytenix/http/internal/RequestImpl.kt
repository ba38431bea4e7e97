/*
 * Exposes an okhttp3.Request through the library's Request type, computing each property on first
 * access from the wrapped request and caching it in a lazy delegate so later reads reuse the same
 * value.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.Request

/**
 * Implementation of [Request] that proxies okhttp3.Request
 */
internal class RequestImpl(internal val okHttpRequest: okhttp3.Request) : Request() {

    /**
     * The url property leaves out the query string, so callers read query data through parameters
     * instead.
     */
    private val urlLazy = lazy {
        okHttpRequest.url.toStringNoParameters()
    }

    /**
     * One Parameter per distinct query name, holding only the first value for that name; a name
     * with no value, as in ?flag, gets an empty string.
     */
    private val parametersLazy = lazy {
        okHttpRequest.url.queryParameterNames.map { key ->
            Parameter(key, okHttpRequest.url.queryParameter(key) ?: "")
        }
    }

    private val headersLazy = lazy {
        okHttpRequest.headers.map { Header(it.first, it.second) }
    }

    private val methodLazy = lazy {
        okHttpRequest.method.toRequestMethod()
    }

    private val filePartsLazy = lazy {
        TODO("fileParts not yet supported")
    }

    override val url: String get() = urlLazy.value

    override val parameters: List<Parameter> get() = parametersLazy.value

    override val headers: List<Header> get() = headersLazy.value

    override val method: Method get() = methodLazy.value

    override val fileParts: List<FilePart> get() = filePartsLazy.value
}
