/*
 * Turns a core image-adjustment layer into its public wrapper. It reads the layer type the core
 * object reports, casts the object to the matching core subclass and hands it to that subclass's
 * own Factory. The result variable starts as null and is written only inside the let block, so a
 * null input skips dispatch and comes back as null.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreImageAdjustmentLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [ImageAdjustmentLayer] objects from [CoreImageAdjustmentLayer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class ImageAdjustmentLayerFactory : ArcGISFactory<CoreImageAdjustmentLayer, ImageAdjustmentLayer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreImageAdjustmentLayer?): ImageAdjustmentLayer? {
        var imageAdjustmentLayer: ImageAdjustmentLayer? = null
        coreObject?.let {
            // The when is keyed on objectType, not on the Kotlin class, so each cast below relies
            // on the reported type agreeing with the object's class; a mismatch throws
            // ClassCastException.
            imageAdjustmentLayer = when (it.objectType) {
                // The !! on each branch turns a null from a subclass factory into a
                // NullPointerException rather than a null result from this method.
                CoreLayerType.ARCGISMAPIMAGELAYER -> ArcGISMapImageLayer.Factory.convertToPublic(it as CoreArcGISMapImageLayer)!!
                CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer.Factory.convertToPublic(it as CoreArcGISTiledLayer)!!
                CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(it as CoreBingMapsLayer)!!
                // The image-tiled and web-tiled types go to CustomTiledLayer and
                // CustomWebTiledLayer, so a new type must be matched to its class by hand, not by
                // name.
                CoreLayerType.IMAGETILEDLAYER -> CustomTiledLayer.Factory.convertToPublic(it as CoreImageTiledLayer)!!
                CoreLayerType.WEBTILEDLAYER -> CustomWebTiledLayer.Factory.convertToPublic(it as CoreWebTiledLayer)!!
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(it as CoreOpenStreetMapLayer)!!
                CoreLayerType.RASTERLAYER -> RasterLayer.Factory.convertToPublic(it as CoreRasterLayer)!!
                CoreLayerType.WMSLAYER -> WmsLayer.Factory.convertToPublic(it as CoreWMSLayer)!!
                CoreLayerType.WMTSLAYER -> WmtsLayer.Factory.convertToPublic(it as CoreWMTSLayer)!!
                else -> null
            }
        }
        return imageAdjustmentLayer
    }
}
