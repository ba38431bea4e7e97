/*
 * Gives internal code a floor level as a core element.
 */
@file:JvmName("FloorLevelKt")

package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreElement

/**
 * Not cached: every read converts the wrapped core level again.
 */
internal val FloorLevel.coreElementForFloorLevel: CoreElement
  get() = CoreElement.fromFloorLevel(coreFloorLevel)
