package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [WebTiledLayer] objects from [CoreWebTiledLayer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class WebTiledLayerFactory : ArcGISFactory<CoreWebTiledLayer, WebTiledLayer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreWebTiledLayer?): WebTiledLayer? {
        var webTiledLayer: WebTiledLayer? = null
        coreObject?.let {
            webTiledLayer = when (it.objectType) {
                CoreLayerType.WEBTILEDLAYER -> CustomWebTiledLayer.Factory.convertToPublic(it)!!
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(it as CoreOpenStreetMapLayer)!!
                else -> null
            }
        }
        return webTiledLayer
    }
}
