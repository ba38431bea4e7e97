/*
 * Gives internal code a floor site as a core element.
 */
@file:JvmName("FloorSiteKt")

package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreElement

/**
 * Not cached: every read converts the wrapped core site again.
 */
internal val FloorSite.coreElementForFloorSite: CoreElement
  get() = CoreElement.fromFloorSite(coreFloorSite)
