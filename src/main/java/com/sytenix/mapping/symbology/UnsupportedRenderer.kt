/*
 * Wraps a core renderer whose JSON is not supported so it acts as a Renderer, with a caching
 * Factory for its wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUnsupportedRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Unsupported renderer. This class represents a renderer whose JSON is not supported.
 */
public class UnsupportedRenderer(
  internal val coreUnsupportedRenderer: CoreUnsupportedRenderer,
  addToCache: Boolean
) : Renderer(coreUnsupportedRenderer) {

  init {
    if (addToCache) {
      Factory.cache(coreUnsupportedRenderer, this)
    }
  }

  /**
   * Casts the core clone to the concrete type and has Factory wrap it; the assertion throws if
   * Factory returns null.
   */
  public override fun clone(): UnsupportedRenderer =
    Factory.convertToPublic(coreUnsupportedRenderer.clone() as CoreUnsupportedRenderer)!!

  public object Factory :
    WrapperCachingFactory<CoreUnsupportedRenderer, UnsupportedRenderer>(::UnsupportedRenderer)
}
