/*
 * Reads and writes an AppEnvironment's urlPrefix; get may return null, but set takes only non-null
 * Strings.
 */
package com.talderix.gooutdoors.models

internal object UrlPrefixProperty {
    fun get(
        receiver: AppEnvironment
    ): String?
     = receiver.urlPrefix

    fun set(
        receiver: AppEnvironment,
        value: String
    ) {
        receiver.urlPrefix = value
    }
}
