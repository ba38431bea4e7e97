@file:JvmName("TileImageFormatKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the CoreElement that represents this [TileImageFormat], and returns the CoreElement.
 */
public val TileImageFormat.coreElementForTileImageFormat: CoreElement
    get() = CoreElement.fromTileImageFormat(coreTileImageFormat)
