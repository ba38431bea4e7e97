package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreUnsupportedLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A generic placeholder layer class for layers whose type is not currently supported in this SDK version.
 */
public class UnsupportedLayer
internal constructor(
  internal val coreUnsupportedLayer: CoreUnsupportedLayer,
  addToCache: Boolean
) : Layer(coreUnsupportedLayer) {

  init {
    // Only when addToCache is set is this wrapper registered with the factory cache under its core
    // layer, so later lookups of that core can find it.
    if (addToCache) {
      Factory.cache(coreUnsupportedLayer, this)
    }
  }

  // The cast assumes the core clone is still a CoreUnsupportedLayer, and !! asserts that the
  // factory returns a wrapper for it.
  override fun clone(): UnsupportedLayer =
    Factory.convertToPublic(coreUnsupportedLayer.clone() as CoreUnsupportedLayer)!!

  internal object Factory : WrapperCachingFactory<CoreUnsupportedLayer, UnsupportedLayer>(::UnsupportedLayer)
}
