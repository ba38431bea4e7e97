/*
 * Gets and sets a PlatformKeys' googleMapsAPIKey through a stateless object, nullable in both
 * directions and passed straight through.
 */
package com.talderix.gooutdoors.models

internal object GoogleMapsApiKeyProperty {
    fun get(
        receiver: PlatformKeys
    ): String?
     = receiver.googleMapsAPIKey

    fun set(
        receiver: PlatformKeys,
        value: String?
    ) {
        receiver.googleMapsAPIKey = value
    }
}
