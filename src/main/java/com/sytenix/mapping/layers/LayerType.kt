package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLayerType

/**
 * The LayerType is sealed class representing various types of Layer implementations. The sealed class restricts
 * the range of possible LayerType subclasses.
 *
 */
public sealed class LayerType(internal val coreLayerType: CoreLayerType) {

    /**
     * Represents a [Layer] whose data comes from a dynamic tiled image service.
     */
    public object ImageTiledLayer : LayerType(CoreLayerType.IMAGETILEDLAYER)

    /**
     * Represents a layer derived from an [ImageTiledLayer] and implements the [ImageTiledLayer]'s interface.
     */
    public object ServiceImageTiledLayer : LayerType(CoreLayerType.SERVICEIMAGETILEDLAYER)

    /**
     * Represents a layer from an ArcGIS map image service that exports map images.
     */
    public object ArcGISMapImageLayer : LayerType(CoreLayerType.ARCGISMAPIMAGELAYER)

    /**
     * Represents a layer backed by an ArcGIS tiled or map image service.
     */
    public object ArcGISTiledLayer : LayerType(CoreLayerType.ARCGISTILEDLAYER)

    /**
     * Represents a layer created from a set of local feature layers.
     */
    public object FeatureCollectionLayer : LayerType(CoreLayerType.FEATURECOLLECTIONLAYER)

    /**
     * Represents a layer from a feature service or feature source.
     */
    public object FeatureLayer : LayerType(CoreLayerType.FEATURELAYER)

    /**
     * Represents a layer whose data comes from a KML file.
     */
    public object KmlLayer : LayerType(CoreLayerType.KMLLAYER)

    /**
     * Represents a layer whose data comes from a raster.
     */
    public object RasterLayer : LayerType(CoreLayerType.RASTERLAYER)

    /**
     * Represents a [Layer] that cannot be represented by any other layer type.
     * This is a base class for type of layers that are not yet supported.
     */
    public object UnsupportedLayer : LayerType(CoreLayerType.UNSUPPORTEDLAYER)

    /**
     * Represents the [Layer] implementation of the `ArcGISMapImageLayer` used as a map's basemap.
     */
    public object MobileBasemapLayer : LayerType(CoreLayerType.MOBILEBASEMAPLAYER)

    /**
     * Represents the layer type used for showing a vector tiled map layer.
     */
    public object ArcGISVectorTiledLayer : LayerType(CoreLayerType.ARCGISVECTORTILEDLAYER)

    /**
     * Represents a layer from an ArcGIS scene service that exposes 3D data.
     */
    public object ArcGISSceneLayer : LayerType(CoreLayerType.ARCGISSCENELAYER)

    /**
     * Represents a layer whose data comes from a web-based data source implementing the OGC WMTS specification.
     */
    public object WmtsLayer : LayerType(CoreLayerType.WMTSLAYER)

    /**
     * Represents a layer whose data comes from OpenStreetMap.
     */
    public object OpenStreetMapLayer : LayerType(CoreLayerType.OPENSTREETMAPLAYER)

    /**
     * Represents a layer whose data comes from a web tile source.
     */
    public object WebTiledLayer : LayerType(CoreLayerType.WEBTILEDLAYER)

    /**
     * Represents a layer whose data comes from a Bing Maps source.
     */
    public object BingMapsLayer : LayerType(CoreLayerType.BINGMAPSLAYER)

    /**
     * Represents a layer whose data comes from an S-57 ENC (Electronic Navigational Chart) source.
     */
    public object EncLayer : LayerType(CoreLayerType.ENCLAYER)

    /**
     * Represents a layer whose data comes from an OGC WMS service or from a WMS file.
     */
    public object WmsLayer : LayerType(CoreLayerType.WMSLAYER)

    /**
     * Represents a layer whose data comes from a local integrated mesh cache file.
     */
    public object IntegratedMeshLayer : LayerType(CoreLayerType.INTEGRATEDMESHLAYER)

    /**
     * Represents a point cloud layer.
     */
    public object PointCloudLayer : LayerType(CoreLayerType.POINTCLOUDLAYER)

    /**
     * Represents a composite [Layer] which is made up of one or more feature layers.
     */
    public object GroupLayer : LayerType(CoreLayerType.GROUPLAYER)

    /**
     * Represents a layer whose data comes from a feature service.
     */
    public object AnnotationLayer : LayerType(CoreLayerType.ANNOTATIONLAYER)

    /**
     * Represents a layer backed by a feature service with subtypes.
     */
    public object SubtypeFeatureLayer : LayerType(CoreLayerType.SUBTYPEFEATURELAYER)

    /**
     * Represents a layer for two-dimensional features that are used to display dimension lengths of a [FeatureLayer].
     */
    public object DimensionLayer : LayerType(CoreLayerType.DIMENSIONLAYER)

    /**
     * Represents a layer is used to display data from a dynamic entity data source.
     */
    public object DynamicEntityLayer : LayerType(CoreLayerType.DYNAMICENTITYLAYER)

    /**
     * Represents an unknown type of layer that does not fall into any other category.
     */
    public object UnknownLayer : LayerType(CoreLayerType.UNKNOWNLAYER)


    /**
     * Turns core type values into the singleton LayerType objects. The reverse direction is the
     * coreLayerType each object carries.
     */
    internal object Factory {

        // The when has no else, so the compiler requires every CoreLayerType value to be handled,
        // and a new value stops this from compiling until it gets a branch. Each mapped value
        // always returns the same object, so results can be compared by identity.
        fun convertToPublic(coreLayerType: CoreLayerType): LayerType {
            return when (coreLayerType) {
                CoreLayerType.IMAGETILEDLAYER -> ImageTiledLayer
                CoreLayerType.SERVICEIMAGETILEDLAYER -> ServiceImageTiledLayer
                CoreLayerType.ARCGISMAPIMAGELAYER -> ArcGISMapImageLayer
                CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer
                CoreLayerType.FEATURECOLLECTIONLAYER -> FeatureCollectionLayer
                CoreLayerType.FEATURELAYER -> FeatureLayer
                CoreLayerType.KMLLAYER -> KmlLayer
                // BINGMAPLAYER has no public counterpart and throws IllegalArgumentException. It
                // is a different value from BINGMAPSLAYER, which maps to BingMapsLayer below. No
                // LayerType object carries BINGMAPLAYER, so a round trip through coreLayerType
                // never reaches this branch.
                CoreLayerType.BINGMAPLAYER -> throw IllegalArgumentException("Could not convert internal LayerType value to public type.")
                CoreLayerType.RASTERLAYER -> RasterLayer
                CoreLayerType.UNSUPPORTEDLAYER -> UnsupportedLayer
                CoreLayerType.MOBILEBASEMAPLAYER -> MobileBasemapLayer
                CoreLayerType.ARCGISVECTORTILEDLAYER -> ArcGISVectorTiledLayer
                CoreLayerType.ARCGISSCENELAYER -> ArcGISSceneLayer
                CoreLayerType.WMTSLAYER -> WmtsLayer
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer
                CoreLayerType.WEBTILEDLAYER -> WebTiledLayer
                // BingMapsLayer round-trips because its coreLayerType is BINGMAPSLAYER, which maps
                // back to the same object. For every object in this class,
                // convertToPublic(x.coreLayerType) returns x, and a new LayerType object needs a
                // matching branch here to keep that true.
                CoreLayerType.BINGMAPSLAYER -> BingMapsLayer
                CoreLayerType.ENCLAYER -> EncLayer
                CoreLayerType.WMSLAYER -> WmsLayer
                CoreLayerType.INTEGRATEDMESHLAYER -> IntegratedMeshLayer
                CoreLayerType.POINTCLOUDLAYER -> PointCloudLayer
                CoreLayerType.GROUPLAYER -> GroupLayer
                CoreLayerType.ANNOTATIONLAYER -> AnnotationLayer
                CoreLayerType.SUBTYPEFEATURELAYER -> SubtypeFeatureLayer
                CoreLayerType.DIMENSIONLAYER -> DimensionLayer
                CoreLayerType.DYNAMICENTITYLAYER -> DynamicEntityLayer
                // UNKNOWNLAYER and UNSUPPORTEDLAYER map to separate objects, and neither serves as
                // a fallback. An unmapped value either throws or fails to compile rather than
                // landing on one of them.
                CoreLayerType.UNKNOWNLAYER -> UnknownLayer
            }
        }

    }
}
