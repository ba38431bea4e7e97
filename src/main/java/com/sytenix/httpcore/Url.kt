package com.sytenix.httpcore

import okhttp3.HttpUrl.Companion.toHttpUrl
import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.HttpClientImpl
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unifies all URL-related functionality used in the SDK engine implementations.
 *
 * Provides a way to get the host from a URL string.
 */
@JvmInline
internal value class Url(val url: String) {

    /**
     * Gets the host from the URL string. For example "https://www.example.com/path1/index.html" would result in "www.example.com".
     *
     * @return The host from the URL string.
     */
    val host: String
        get() {
            // A value class cannot cache a derived field, so every read of host parses the whole
            // url again.
            val httpUrlBuilder = url.toHttpUrl()
            return httpUrlBuilder.host
        }
}

/**
 * Returns `true` if the host of this [Url] is `arcgis.com` or one of its subdomains.
 */
internal fun Url.isArcGISOrSubdomain(): Boolean =
    // Compare the last two labels of the host with "arcgis" and "com".
    host.lowercase().split('.').takeLast(2) == listOf("arcgis", "com")

/**
 * Checks whether the specified url is secured via an authentication scheme that the SDK
 * does not handle here, such as a client certificate or username password.
 */
internal suspend fun Url.isNetworkSecured(): Boolean = withContext(Dispatchers.IO) {
    val url = this@isNetworkSecured
    // arcgis.com and its subdomains are never probed.
    if (url.isArcGISOrSubdomain()) return@withContext false

    // Set from the challenge handler and read after the request completes, so an atomic flag is
    // used. It stays false unless a client certificate or username/password challenge arrives.
    val networkSecurityInvoked = AtomicBoolean(false)

    val authenticationDispatcher =
        // Special `NetworkAuthenticationChallengeHandler` to detect client certificate or username/password authentication.
        AuthenticationDispatcher().apply {
            networkAuthenticationChallengeHandler =
                UrlNetworkAuthenticationHandler(networkSecurityInvoked)
        }

    // A dedicated client and dispatcher keep the probe's challenges away from the handler set on
    // the environment.
    val httpClient = HttpClientImpl.Builder(authenticationDispatcher).build()

    ArcGISHttpClient.Builder(httpClient, authenticationDispatcher).build()
        .use { client ->
            for (it in ArcGISEnvironment.arcGISHttpClient.additionalHeaders) {
                // Copy the environment's additional headers so the probe is sent like regular
                // requests.
                client.addAdditionalRequestHeader(it.name, it.value)
            }

            val response = client.fetchResponse(UrlHeadRequest(url.url))
            // Only a successful response is closed here; Unauthorized and Forbidden failures are
            // let through, since the flag gives the answer.
            response
                .throwIfNotIn(
                    NetworkAuthenticationException.UnauthorizedException::class,
                    NetworkAuthenticationException.ForbiddenException::class
                )
                .getOrNull()?.close()

            // The result is whether a network challenge was recorded.
            networkSecurityInvoked.get()
        }
}
