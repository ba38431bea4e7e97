/*
 * Turns a native-side layer handle into the matching public layer object, so callers get one entry
 * point for any layer kind. The single override reads the handle's reported object type and picks
 * one branch per known kind. Each branch casts the handle to its specific native class and hands
 * it to that layer class's own Factory, which builds the public wrapper. Nothing is cached or
 * shared here, and calls need no particular order.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreAnnotationLayer
import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.jni.CoreArcGISSceneLayer
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreArcGISVectorTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreDimensionLayer
import com.sytenix.internal.jni.CoreDynamicEntityLayer
import com.sytenix.internal.jni.CoreENCLayer
import com.sytenix.internal.jni.CoreFeatureCollectionLayer
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.jni.CoreGroupLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreIntegratedMeshLayer
import com.sytenix.internal.jni.CoreKMLLayer
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreMobileBasemapLayer
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CorePointCloudLayer
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.jni.CoreUnknownLayer
import com.sytenix.internal.jni.CoreUnsupportedLayer
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [Layer] objects from [CoreLayer] objects.
 */
internal open class LayerFactory : ArcGISFactory<CoreLayer, Layer>() {
    /**
     * Returns null in two cases: the input is null, or its type matches none of the listed
     * branches. Otherwise it returns the wrapper built by the per-type factory.
     */
    override fun convertToPublic(coreObject: CoreLayer?): Layer? {
        // Starts as null so that a null input, which skips the let block, falls through to the
        // return unchanged.
        var layer: Layer? = null

        // The safe call runs the dispatch only for a non-null handle, with it bound to that
        // handle.
        coreObject?.let {
            // The branch depends on objectType, not on the runtime class, so each cast below
            // assumes the two agree. If they differ, that cast throws ClassCastException instead
            // of returning null.
            layer = when (it.objectType) {
                // The !! in this and every branch below turns a null from a per-type factory into
                // a NullPointerException. So a recognized type never yields a null result here.
                CoreLayerType.ANNOTATIONLAYER -> AnnotationLayer.Factory.convertToPublic(it as CoreAnnotationLayer)!!
                CoreLayerType.ARCGISMAPIMAGELAYER -> ArcGISMapImageLayer.Factory.convertToPublic(it as CoreArcGISMapImageLayer)!!
                CoreLayerType.ARCGISSCENELAYER -> ArcGISSceneLayer.Factory.convertToPublic(it as CoreArcGISSceneLayer)!!
                CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer.Factory.convertToPublic(it as CoreArcGISTiledLayer)!!
                CoreLayerType.ARCGISVECTORTILEDLAYER -> ArcGISVectorTiledLayer.Factory.convertToPublic(it as CoreArcGISVectorTiledLayer)!!
                CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(it as CoreBingMapsLayer)!!
                CoreLayerType.DIMENSIONLAYER -> DimensionLayer.Factory.convertToPublic(it as CoreDimensionLayer)!!
                CoreLayerType.DYNAMICENTITYLAYER -> DynamicEntityLayer.Factory.convertToPublic(it as CoreDynamicEntityLayer)!!
                CoreLayerType.ENCLAYER -> EncLayer.Factory.convertToPublic(it as CoreENCLayer)!!
                CoreLayerType.FEATURECOLLECTIONLAYER -> FeatureCollectionLayer.Factory.convertToPublic(it as CoreFeatureCollectionLayer)!!
                CoreLayerType.FEATURELAYER -> FeatureLayer.Factory.convertToPublic(it as CoreFeatureLayer)!!
                CoreLayerType.GROUPLAYER -> GroupLayer.Factory.convertToPublic(it as CoreGroupLayer)!!
                CoreLayerType.IMAGETILEDLAYER -> ImageTiledLayer.Factory.convertToPublic(it as CoreImageTiledLayer)!!
                CoreLayerType.INTEGRATEDMESHLAYER -> IntegratedMeshLayer.Factory.convertToPublic(it as CoreIntegratedMeshLayer)!!
                CoreLayerType.KMLLAYER -> KmlLayer.Factory.convertToPublic(it as CoreKMLLayer)!!
                CoreLayerType.MOBILEBASEMAPLAYER -> MobileBasemapLayer.Factory.convertToPublic(it as CoreMobileBasemapLayer)!!
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(it as CoreOpenStreetMapLayer)!!
                CoreLayerType.POINTCLOUDLAYER -> PointCloudLayer.Factory.convertToPublic(it as CorePointCloudLayer)!!
                CoreLayerType.RASTERLAYER -> RasterLayer.Factory.convertToPublic(it as CoreRasterLayer)!!
                CoreLayerType.SERVICEIMAGETILEDLAYER -> ServiceImageTiledLayer.Factory.convertToPublic(it as CoreServiceImageTiledLayer)!!
                CoreLayerType.SUBTYPEFEATURELAYER -> SubtypeFeatureLayer.Factory.convertToPublic(it as CoreSubtypeFeatureLayer)!!
                // Unknown and unsupported kinds still get their own wrappers. Only enum values
                // with no branch at all, such as BINGMAPLAYER, reach the else and give null.
                CoreLayerType.UNKNOWNLAYER -> UnknownLayer.Factory.convertToPublic(it as CoreUnknownLayer)!!
                CoreLayerType.UNSUPPORTEDLAYER -> UnsupportedLayer.Factory.convertToPublic(it as CoreUnsupportedLayer)!!
                CoreLayerType.WEBTILEDLAYER -> WebTiledLayer.Factory.convertToPublic(it as CoreWebTiledLayer)!!
                CoreLayerType.WMSLAYER -> WmsLayer.Factory.convertToPublic(it as CoreWMSLayer)!!
                CoreLayerType.WMTSLAYER -> WmtsLayer.Factory.convertToPublic(it as CoreWMTSLayer)!!
                else -> null
            }
        }
        // The value here is the wrapper or null, as set above.
        return layer
    }
}
