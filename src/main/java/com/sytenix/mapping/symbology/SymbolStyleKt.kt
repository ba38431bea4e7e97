package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Creates a [CoreElement] for a [SymbolStyle].
 */
internal val SymbolStyle.coreElementForSymbolStyle: CoreElement
    get() = CoreElement.fromSymbolStyle(coreSymbolStyle)
