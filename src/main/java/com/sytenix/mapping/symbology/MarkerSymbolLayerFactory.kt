package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Factory for creating [MarkerSymbolLayer] objects from [CoreMarkerSymbolLayer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class MarkerSymbolLayerFactory : WrappingFactory<CoreMarkerSymbolLayer, MarkerSymbolLayer>(MarkerSymbolLayerFactoryFunction) {
    /**
     * A null input gives null; a core type without a branch below is wrapped as MarkerSymbolLayerImpl.
     */
    override fun convertToPublic(coreObject: CoreMarkerSymbolLayer?): MarkerSymbolLayer? {
        var markerSymbolLayer: MarkerSymbolLayer? = null
        coreObject?.let {
            markerSymbolLayer = when (it.objectType) {
                CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer.Factory.convertToPublic(it as CorePictureMarkerSymbolLayer)!!
                CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer.Factory.convertToPublic(it as CoreVectorMarkerSymbolLayer)!!
                else -> super.convertToPublic(it)
            }
        }
        return markerSymbolLayer
    }
}
