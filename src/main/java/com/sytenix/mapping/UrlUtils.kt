package com.sytenix.mapping

import com.sytenix.internal.jni.CoreURLUtils

/**
 * Provides utilities for working with web service URLs.
 */
public object UrlUtils {
    /**
     * Converts an HTTP URL to an HTTPS URL.
     * @param url the HTTP URL to return an HTTPS equivalence for
     * @return the resulting HTTPS URL for the given HTTP URL
     */
    public fun convertToHttps(url: String): String {
        // No checks are made here. Each method passes the string, even an empty one, straight to
        // CoreURLUtils and returns its result unchanged.
        return CoreURLUtils.convertToHTTPS(url)
    }

    /**
     * Gets the server context URL for any URL.
     * @param url the URL to get the server context of
     * @return the URL of the server context for the given URL
     */
    public fun getServerContext(url: String): String {
        return CoreURLUtils.getServerContext(url)
    }

    /**
     * Gets the server info URL for any URL.
     * @param url the URL to get the server info URL of
     * @return the URL of the server info
     */
    public fun getServerInfoUrl(url: String): String {
        return CoreURLUtils.getServerInfoURL(url)
    }

    /**
     * Returns whether a URL is an HTTP URL.
     * @param url the URL to check
     * @return whether the URL is an HTTP URL
     */
    public fun isHttp(url: String): Boolean {
        // isHttp and isHttps are separate core calls, so a caller that accepts either scheme has
        // to test both.
        return CoreURLUtils.isHTTP(url)
    }

    /**
     * Returns whether a URL is an HTTPS URL.
     * @param url the URL to check
     * @return whether the URL is an HTTPS URL
     */
    public fun isHttps(url: String): Boolean {
        return CoreURLUtils.isHTTPS(url)
    }

    /**
     * Normalizes the given URL.
     * @param url the URL to normalize
     * @return the normalized URL
     */
    public fun normalize(url: String): String {
        return CoreURLUtils.normalize(url)
    }
}
