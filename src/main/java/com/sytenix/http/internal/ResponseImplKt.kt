/*
 * Unwraps a Response.Body to the okhttp body it holds, which only ResponseImpl.BodyImpl provides.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Response

internal fun Response.Body.toOkHttpResponseBody(): okhttp3.ResponseBody {
    return when (this) {
        is ResponseImpl.BodyImpl -> this.okHttpResponseBody
        else -> TODO(
            "Response must be an instance created by Response.Builder"
        )
    }
}
