/*
 * OkHttp interceptor that copies each outgoing request, adds one header named by the API service
 * with the fixed token as its value, and passes it on.
 */
package com.talderix.gooutdoors.services

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val apiService: ApiService,
    private val token: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.addHeader(apiService.authHeaderName, token)
        return chain.proceed(builder.build())
    }
}
