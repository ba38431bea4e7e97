/*
 * Wraps a core marker symbol layer in a MarkerSymbolLayerImpl, as a singleton function object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer

internal object MarkerSymbolLayerFactoryFunction : (CoreMarkerSymbolLayer) -> MarkerSymbolLayerImpl {
  override fun invoke(coreMarkerSymbolLayer: CoreMarkerSymbolLayer): MarkerSymbolLayerImpl {
    // Each call builds a new wrapper, with no cache lookup.
    return MarkerSymbolLayerImpl(coreMarkerSymbolLayer)
  }
}
