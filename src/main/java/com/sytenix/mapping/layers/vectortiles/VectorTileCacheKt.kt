/*
 * Lets internal code treat a VectorTileCache's core object as a CoreElement.
 */
@file:JvmName("VectorTileCacheKt")

package com.sytenix.mapping.layers.vectortiles

import com.sytenix.internal.jni.CoreElement

/**
 * Has no backing field, so each read converts again.
 */
internal val VectorTileCache.coreElementForVectorTileCache: CoreElement
    get() = CoreElement.fromVectorTileCache(coreVectorTileCache)
