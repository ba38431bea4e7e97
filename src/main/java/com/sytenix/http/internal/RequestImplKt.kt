/*
 * Converts between the library's request types and okhttp: unwrapping a Request back to okhttp,
 * mapping method names onto Request.Method, and printing a URL without its query.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import okhttp3.HttpUrl

/**
 * Only a RequestImpl can be unwrapped, because it is the type here that holds an okhttp3.Request.
 */
internal fun Request.toOkHttpRequest(): okhttp3.Request {
    return when (this) {
        is RequestImpl -> this.okHttpRequest
        else -> TODO(
            "Request must be an instance obtained from Chain.request()"
        )
    }
}

/**
 * The match ignores case, so "post" maps to Post; names such as PUT or DELETE become Unknown.
 */
internal fun String.toRequestMethod() = when (uppercase()) {
    "GET" -> Request.Method.Get
    "POST" -> Request.Method.Post
    "HEAD" -> Request.Method.Head
    else -> Request.Method.Unknown
}

/**
 * Like [HttpUrl.toString] but strips off the query parameters.
 */
internal fun HttpUrl.toStringNoParameters(): String {
    return if (querySize > 0) {
        val parameterNames = queryParameterNames

        val withoutParameters = newBuilder()
        with(withoutParameters) {
            for (name in parameterNames) {
                removeAllQueryParameters(name)
            }
        }
        withoutParameters.build().toString()
    } else {
        toString()
    }
}
