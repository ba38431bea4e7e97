/*
 * Exposes an ImageOverlay's core object as a CoreElement, and the getter caches nothing between
 * reads.
 */
@file:JvmName("ImageOverlayKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

public val ImageOverlay.coreElementForImageOverlay: CoreElement
    get() = CoreElement.fromImageOverlay(coreImageOverlay)
