package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISFeatureLayerInfoServiceType

/**
 * Defines the types on the service.
 */
public sealed class ArcGISFeatureLayerInfoServiceType(
    internal val coreArcGISFeatureLayerInfoServiceType: CoreArcGISFeatureLayerInfoServiceType
) {
    // A Layer type.
    public object Layer : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.LAYER)

    // A Table type.
    public object Table : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.TABLE)

    // A Grouplayer type.
    public object GroupLayer : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.GROUPLAYER)

    // An AnnotationLayer type.
    public object AnnotationLayer : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.ANNOTATIONLAYER)

    // A DimensionLayer type.
    public object DimensionLayer : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.DIMENSIONLAYER)

    // An unknown type.
    public object Unknown : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.UNKNOWN)

    /**
     * A factory used to convert between internal and public [ArcGISFeatureLayerInfoServiceType]s.
     */
    internal object Factory {
        /**
         * Converts a [CoreArcGISFeatureLayerInfoServiceType] instance to a public
         * [ArcGISFeatureLayerInfoServiceType] instance.
         */
        fun convertToPublic(coreArcGISFeatureLayerInfoServiceType: CoreArcGISFeatureLayerInfoServiceType) =
            when (coreArcGISFeatureLayerInfoServiceType) {
                // The when has no else branch, so every core constant must be listed. Adding one
                // to the core type breaks compilation until it is mapped here.
                CoreArcGISFeatureLayerInfoServiceType.LAYER -> Layer
                CoreArcGISFeatureLayerInfoServiceType.TABLE -> Table
                CoreArcGISFeatureLayerInfoServiceType.GROUPLAYER -> GroupLayer
                CoreArcGISFeatureLayerInfoServiceType.ANNOTATIONLAYER -> AnnotationLayer
                CoreArcGISFeatureLayerInfoServiceType.DIMENSIONLAYER -> DimensionLayer
                // UNKNOWN maps to the Unknown object rather than null, so convertToPublic always
                // returns a non-null type.
                CoreArcGISFeatureLayerInfoServiceType.UNKNOWN -> Unknown
            }
    }
}
