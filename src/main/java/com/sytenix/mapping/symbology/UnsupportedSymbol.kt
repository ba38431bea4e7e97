/*
 * Wraps a core symbol whose JSON is not supported so it acts as a Symbol, with a caching Factory
 * for its wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUnsupportedSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Unsupported Symbol that represents a symbol whose JSON is not supported.
 */
public class UnsupportedSymbol(
  internal val coreUnsupportedSymbol: CoreUnsupportedSymbol,
  addToCache: Boolean
) : Symbol(coreUnsupportedSymbol) {

  init {
    // With addToCache set, the new wrapper registers itself so Factory can return it for this core
    // object.
    if (addToCache) {
      Factory.cache(coreUnsupportedSymbol, this)
    }
  }

  public override fun clone(): UnsupportedSymbol =
    Factory.convertToPublic(coreUnsupportedSymbol.clone() as CoreUnsupportedSymbol)!!

  public object Factory :
    WrapperCachingFactory<CoreUnsupportedSymbol, UnsupportedSymbol>(::UnsupportedSymbol)
}
