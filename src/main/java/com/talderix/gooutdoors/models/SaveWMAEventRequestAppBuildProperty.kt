/*
 * Exposes a mutable property reference to SaveWMAEventRequest's nullable appBuild string.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val SaveWMAEventRequestAppBuildProperty: KMutableProperty1<SaveWMAEventRequest, String?> =
    SaveWMAEventRequest::appBuild
