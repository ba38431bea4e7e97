package com.sytenix

/**
 * An API key: the access token an app sends with its requests to ArcGIS services.
 * It wraps the key string held by the core environment.
 */
public class ApiKey private constructor(internal val coreApiKey: String) {

    override fun toString(): String = coreApiKey

    public companion object {
        /**
         * Creates an [ApiKey] from the [apiKey] string, or returns null when the string is null or empty
         * (no key is set).
         */
        @JvmStatic
        public fun create(apiKey: String?): ApiKey? =
            if (apiKey.isNullOrEmpty()) null else ApiKey(apiKey)
    }
}
