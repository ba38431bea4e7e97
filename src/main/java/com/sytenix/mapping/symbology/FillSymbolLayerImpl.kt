package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer

/**
 * The [FillSymbolLayer] wrapper for a core object whose type has no subclass of its own.
 */
internal class FillSymbolLayerImpl(coreFillSymbolLayer: CoreFillSymbolLayer) : FillSymbolLayer(coreFillSymbolLayer)
