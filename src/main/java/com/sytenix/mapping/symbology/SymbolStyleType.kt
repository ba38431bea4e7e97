package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolStyleType

/** Type of symbol contained by a SymbolStyle. */
public sealed class SymbolStyleType(
    internal val coreSymbolStyleType: CoreSymbolStyleType
) {

    /** A dictionary based symbol style which uses attributes to determine symbology. */
    public object DictionarySymbolStyle : SymbolStyleType(
        CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE)

    /** A basic symbol style which maps keys to symbol elements. */
    public object SymbolStyle : SymbolStyleType(
        CoreSymbolStyleType.SYMBOLSTYLE)

    /** An unknown symbol style type. */
    public object Unknown : SymbolStyleType(CoreSymbolStyleType.UNKNOWN)

    /**
     * Maps core values to the singleton objects. The when has no else, so a new core value will
     * not compile until it is mapped here.
     */
    internal object Factory {
        fun convertToPublic(coreSymbolStyleType: CoreSymbolStyleType): SymbolStyleType =
            when (coreSymbolStyleType) {
                CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE -> DictionarySymbolStyle
                CoreSymbolStyleType.SYMBOLSTYLE -> SymbolStyle
                CoreSymbolStyleType.UNKNOWN -> Unknown
            }
    }
}
