package com.sytenix.httpcore

import urlparser.HttpUrlBuilder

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
            val httpUrlBuilder = HttpUrlBuilder().also { it.parse(null, url) }.build()
            return httpUrlBuilder.host
        }
}
