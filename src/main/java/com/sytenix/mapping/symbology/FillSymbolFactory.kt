package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbol
import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [FillSymbol] objects from [CoreFillSymbol] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class FillSymbolFactory : ArcGISFactory<CoreFillSymbol, FillSymbol>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreFillSymbol?): FillSymbol? {
        var fillSymbol: FillSymbol? = null
        coreObject?.let {
            fillSymbol = when (it.objectType) {
                CoreSymbolType.PICTUREFILLSYMBOL -> PictureFillSymbol.Factory.convertToPublic(it as CorePictureFillSymbol)!!
                CoreSymbolType.SIMPLEFILLSYMBOL -> SimpleFillSymbol.Factory.convertToPublic(it as CoreSimpleFillSymbol)!!
                else -> null
            }
        }
        return fillSymbol
    }
}
