package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDictionarySymbolStyle
import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.internal.jni.CoreSymbolStyleType
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Factory for creating [SymbolStyle] objects from [CoreSymbolStyle] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class SymbolStyleFactory : WrapperCachingFactory<CoreSymbolStyle, SymbolStyle>({ core, _ -> SymbolStyleImpl(core) }) {
    /**
     * A null input gives null; a core type without a branch below is wrapped as SymbolStyleImpl.
     */
    override fun convertToPublic(coreObject: CoreSymbolStyle?): SymbolStyle? {
        var symbolStyle: SymbolStyle? = null
        coreObject?.let {
            symbolStyle = when (it.objectType) {
                CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE -> DictionarySymbolStyle.Factory.convertToPublic(it as CoreDictionarySymbolStyle)!!
                else -> super.convertToPublic(it)
            }
        }
        return symbolStyle
    }
}
