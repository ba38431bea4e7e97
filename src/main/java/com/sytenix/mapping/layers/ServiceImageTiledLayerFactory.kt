package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [ServiceImageTiledLayer] objects from [CoreServiceImageTiledLayer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class ServiceImageTiledLayerFactory : ArcGISFactory<CoreServiceImageTiledLayer, ServiceImageTiledLayer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreServiceImageTiledLayer?): ServiceImageTiledLayer? {
        var serviceImageTiledLayer: ServiceImageTiledLayer? = null
        coreObject?.let {
            serviceImageTiledLayer = when (it.objectType) {
                CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(it as CoreBingMapsLayer)!!
                CoreLayerType.WEBTILEDLAYER -> CustomWebTiledLayer.Factory.convertToPublic(it as CoreWebTiledLayer)!!
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(it as CoreOpenStreetMapLayer)!!
                else -> null
            }
        }
        return serviceImageTiledLayer
    }
}
