package com.sytenix.http.internal

import com.sytenix.httpcore.Response

/**
 * Extension function to get the [okhttp3.Response] object from a http response.
 */
internal fun Response.toOkHttpResponse() = when (this) {
    is ResponseImpl -> okHttpResponse
    else -> TODO("Conversion from public Response object currently only supported for ResponseImpl")
}
