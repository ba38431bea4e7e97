/*
 * Adapts an OkHttp interceptor chain to the public Chain, converting each request to OkHttp form
 * before proceeding and wrapping the results back into public types.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Chain
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response
import okhttp3.Interceptor

internal class ChainImpl(
    private val okHttpChain: Interceptor.Chain,
) : Chain {

    override fun proceed(request: Request): Response {
        return okHttpChain.proceed(request.toOkHttpRequest()).convertToPublic()
    }

    override fun request(): Request {
        return okHttpChain.request().convertToPublic()
    }
}
