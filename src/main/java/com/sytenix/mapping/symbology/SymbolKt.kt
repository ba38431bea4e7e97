@file:JvmName("SymbolKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * The core interop Element for this Symbol.
 */
internal val Symbol.coreElementForSymbol: CoreElement
  get() = CoreElement.fromSymbol(coreSymbol)
