package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbol
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [MarkerSymbol] objects from [CoreMarkerSymbol] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class MarkerSymbolFactory : ArcGISFactory<CoreMarkerSymbol, MarkerSymbol>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreMarkerSymbol?): MarkerSymbol? {
        var markerSymbol: MarkerSymbol? = null
        coreObject?.let {
            markerSymbol = when (it.objectType) {
                CoreSymbolType.PICTUREMARKERSYMBOL -> PictureMarkerSymbol.Factory.convertToPublic(it as CorePictureMarkerSymbol)!!
                CoreSymbolType.SIMPLEMARKERSYMBOL -> SimpleMarkerSymbol.Factory.convertToPublic(it as CoreSimpleMarkerSymbol)!!
                CoreSymbolType.TEXTSYMBOL -> TextSymbol.Factory.convertToPublic(it as CoreTextSymbol)!!
                else -> null
            }
        }
        return markerSymbol
    }
}
