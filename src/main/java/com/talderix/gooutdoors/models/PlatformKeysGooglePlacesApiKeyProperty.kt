package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Mutable reference to PlatformKeys.googlePlacesAPIKey; the value is a non-null String.
 */
public val PlatformKeysGooglePlacesApiKeyProperty: KMutableProperty1<PlatformKeys, String> =
    PlatformKeys::googlePlacesAPIKey
