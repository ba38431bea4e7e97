@file:JvmName("ChainImplKt")

package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response

/**
 * Converts an OkHttp [okhttp3.Request] to a public [Request]
 */
@Suppress("INVISIBLE_MEMBER")
internal fun okhttp3.Request.convertToPublic(): Request {
    // Used by ChainImpl.request for the chain's current request. The reverse step in
    // ChainImpl.proceed is toOkHttpRequest.
    return RequestImpl(this)
}

/**
 * Converts an OkHttp [okhttp3.Response] to a public [Response]
 */
@Suppress("INVISIBLE_MEMBER")
internal fun okhttp3.Response.convertToPublic(): Response {
    // Every response from ChainImpl.proceed passes through here before reaching callers.
    return ResponseImpl(this)
}
