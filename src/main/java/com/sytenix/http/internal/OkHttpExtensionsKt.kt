/*
 * Extension helpers that configure an OkHttpClient.Builder. One stores cookies through a java.net
 * CookieManager. Another installs a TLS context whose client key manager and server trust manager
 * both consult the authentication dispatcher. A header check detects NTLM challenges.
 */
package com.sytenix.http.internal

import com.sytenix.http.internal.pki.PkiKeyManager
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import java.net.CookieManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager
import okhttp3.Headers
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

const val TLS = "TLS"
const val WWW_AUTHENTICATE_HEADER = "WWW-Authenticate"
const val NTLM = "NTLM"
const val ANDROID_CA_STORE = "AndroidCAStore"

internal fun OkHttpClient.Builder.configureCookieStore(
    cookieManager: CookieManager
): OkHttpClient.Builder = cookieJar(JavaNetCookieJar(cookieManager))

internal fun OkHttpClient.Builder.configureSslSocketFactory(
    authenticationDispatcher: AuthenticationDispatcher
): OkHttpClient.Builder = also {
    val clientCertKeyManager: Lazy<X509ExtendedKeyManager> =
        lazy { PkiKeyManager(authenticationDispatcher) }
    // Each call builds a new TLS context, so rebuilding the client picks up the dispatcher's
    // current state.
    val sslContext = SSLContext.getInstance(TLS)
    // The trust manager defers decisions about server certificates to the authentication dispatcher.
    val trustManager: X509TrustManager =
        SslUtils.ServerTrustManager(authenticationDispatcher)
    // The PkiKeyManager supplies client certificates.
    val keyManager = clientCertKeyManager.value
    val keyManagers = arrayOf(keyManager)
    val trustManagers = arrayOf(trustManager)
    // A null SecureRandom makes the context use the platform default source.
    sslContext.init(keyManagers, trustManagers, null)
    val socketFactory: SSLSocketFactory = sslContext.socketFactory
    // The trust manager is passed alongside the factory so OkHttp verifies certificates with the
    // same manager.
    sslSocketFactory(socketFactory, trustManager)
}

/**
 * Matches only a challenge value that is exactly NTLM, ignoring case; a value such as "NTLM abc"
 * carrying a token does not match.
 */
internal val Headers.hasNtlmHeader
    get() = values(WWW_AUTHENTICATE_HEADER).any { headerValue: String ->
        headerValue.equals(NTLM, ignoreCase = true)
    }
