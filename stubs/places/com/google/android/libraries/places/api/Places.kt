/*
 * STAND-IN for com.google.android.libraries.places:places (the Places SDK, which the registries
 * here do not serve): only the initialization that the form screen makes before its address
 * questions; it holds the flag and looks nothing up.
 */
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        initialized = true
    }
}
