@file:JvmName("SymbolLayerKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * The core interop Element for this SymbolLayer.
 */
internal val SymbolLayer.coreElementForSymbolLayer: CoreElement
  get() = CoreElement.fromSymbolLayer(coreSymbolLayer)
