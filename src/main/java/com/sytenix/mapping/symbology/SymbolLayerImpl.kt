package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayer

/**
 * The [SymbolLayer] wrapper for a core object whose type has no subclass of its own.
 */
internal class SymbolLayerImpl(coreSymbolLayer: CoreSymbolLayer) : SymbolLayer(coreSymbolLayer)
