/*
 * Singleton converter, usable as a (CoreElement) -> Any? function, producing VectorTileCache
 * objects.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.vectortiles.VectorTileCache

/**
 * Converts a [CoreElement] to a [VectorTileCache].
 */
internal object CoreElementToVectorTileCache : (CoreElement) -> Any? {
  /**
   * Reads valueAsVectorTileCache and returns VectorTileCache.Factory's result without a cast.
   */
  override fun invoke(element: CoreElement): Any? =
    VectorTileCache.Factory.convertToPublic(element.valueAsVectorTileCache)
}
