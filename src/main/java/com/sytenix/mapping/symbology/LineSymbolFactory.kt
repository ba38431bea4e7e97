package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreLineSymbol
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [LineSymbol] objects from [CoreLineSymbol] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class LineSymbolFactory : ArcGISFactory<CoreLineSymbol, LineSymbol>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreLineSymbol?): LineSymbol? {
        var lineSymbol: LineSymbol? = null
        coreObject?.let {
            lineSymbol = when (it.objectType) {
                CoreSymbolType.SIMPLELINESYMBOL -> SimpleLineSymbol.Factory.convertToPublic(it as CoreSimpleLineSymbol)!!
                else -> null
            }
        }
        return lineSymbol
    }
}
