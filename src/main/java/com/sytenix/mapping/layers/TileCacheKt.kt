@file:JvmName("TileCacheKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the CoreElement that represents this [TileCache], and returns the CoreElement.
 */
public val TileCache.coreElementForTileCache: CoreElement
    get() = CoreElement.fromTileCache(coreTileCache)
