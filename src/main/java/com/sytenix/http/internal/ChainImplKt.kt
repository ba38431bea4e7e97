@file:JvmName("ChainImplKt")

package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response

/**
 * Converts an OkHttp [com.sytenix.httpcore.Request] to a public [Request]
 */
@Suppress("INVISIBLE_MEMBER")
internal fun com.sytenix.httpcore.Request.convertToPublic(): Request {
    // Used by ChainImpl.request for the chain's current request. The reverse step in
    // ChainImpl.proceed is toOkHttpRequest.
    return RequestImpl(this)
}

/**
 * Converts an OkHttp [com.sytenix.httpcore.Response] to a public [Response]
 */
@Suppress("INVISIBLE_MEMBER")
internal fun com.sytenix.httpcore.Response.convertToPublic(): Response {
    // Every response from ChainImpl.proceed passes through here before reaching callers.
    return ResponseImpl(this)
}
