package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [ImageTiledLayer] objects from [CoreImageTiledLayer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class ImageTiledLayerFactory : ArcGISFactory<CoreImageTiledLayer, ImageTiledLayer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreImageTiledLayer?): ImageTiledLayer? {
        var imageTiledLayer: ImageTiledLayer? = null
        coreObject?.let {
            imageTiledLayer = when (it.objectType) {
                CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer.Factory.convertToPublic(it as CoreArcGISTiledLayer)!!
                CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(it as CoreBingMapsLayer)!!
                CoreLayerType.IMAGETILEDLAYER -> CustomTiledLayer.Factory.convertToPublic(it)!!
                CoreLayerType.WEBTILEDLAYER -> CustomWebTiledLayer.Factory.convertToPublic(it as CoreWebTiledLayer)!!
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(it as CoreOpenStreetMapLayer)!!
                CoreLayerType.WMTSLAYER -> WmtsLayer.Factory.convertToPublic(it as CoreWMTSLayer)!!
                else -> null
            }
        }
        return imageTiledLayer
    }
}
