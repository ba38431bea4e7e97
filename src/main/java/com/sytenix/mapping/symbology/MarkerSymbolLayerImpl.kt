package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer

/**
 * The [MarkerSymbolLayer] wrapper for a core object whose type has no subclass of its own.
 */
internal class MarkerSymbolLayerImpl(coreMarkerSymbolLayer: CoreMarkerSymbolLayer) : MarkerSymbolLayer(coreMarkerSymbolLayer)
