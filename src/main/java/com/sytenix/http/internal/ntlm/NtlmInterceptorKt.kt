@file:JvmName("NtlmInterceptorKt")

package com.sytenix.http.internal.ntlm

import okhttp3.Response

/**
 * Returns true if the given response is an HTTP 401; false otherwise.
 */
internal val Response.isAuthenticationError: Boolean
    get() = code == 401

/**
 * The constant string value for the HTTP Authorization header.
 */
internal const val AUTHORIZATION_HEADER = "Authorization"
