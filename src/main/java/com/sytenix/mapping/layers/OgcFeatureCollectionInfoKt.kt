/*
 * Builds a new core element from the wrapped core feature collection info each time the property
 * is read.
 */
@file:JvmName("OgcFeatureCollectionInfoKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

internal val OgcFeatureCollectionInfo.coreElementForOgcFeatureCollectionInfo: CoreElement
    // Create the core element.
    get() = CoreElement.fromOGCFeatureCollectionInfo(coreOgcFeatureCollectionInfo)
