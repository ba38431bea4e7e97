/*
 * Converts a tracking status's core object into a generic core element for internal use.
 */
@file:JvmName("TrackingStatusKt")

package com.sytenix.navigation

import com.sytenix.internal.jni.CoreElement

/**
 * Recomputed on every read, unlike TrackingStatus's lazily cached properties.
 */
internal val TrackingStatus.coreElementForTrackingStatus: CoreElement
    get() = CoreElement.fromTrackingStatus(coreTrackingStatus)
