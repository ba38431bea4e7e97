/*
 * Lets callers reach ActivityTypeFiltering's mutable enabled property reference through its
 * companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val ActivityTypeFiltering.Companion.enabled: KMutableProperty1<ActivityTypeFiltering, Boolean>
    get() {
    return ActivityTypeFiltering::enabled
    }
