package com.sytenix.http.internal

import com.sytenix.httpcore.Interceptor
import com.sytenix.httpcore.Response
import com.sytenix.internal.javaextensions.toIOException

internal class OkHttpInterceptorImpl(private val userInterceptor: Interceptor) : okhttp3.Interceptor {

    /**
     * custom [Interceptor.intercept] to return a
     * [okhttp3.Response] instance where needed.
     * Anything thrown by the user interceptor is rethrown
     * as an IOException.
     */
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        // Any Throwable becomes an IOException, so a failing user interceptor reaches the call's
        // onFailure instead of escaping on the dispatcher thread.
        val response: Response = try {
            userInterceptor.intercept(chain = ChainImpl(chain))
        } catch (e: Throwable) {
            throw e.toIOException()
        }
        return response.toOkHttpResponse()
    }

}
