@file:JvmName("NmeaSatelliteInfoKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * Gets a [CoreElement] wrapping this [NmeaSatelliteInfo].
 */
public val NmeaSatelliteInfo.coreElementForNmeaSatelliteInfo: CoreElement
    get() = CoreElement.fromNMEASatelliteInfo(coreNmeaSatelliteInfo)
