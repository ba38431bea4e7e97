package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISMapServiceSublayerType

/**
 * An enumeration of the type of sublayer from the ArcGIS map service.
 */
public sealed class ArcGISMapServiceSublayerType private constructor(
    internal val coreArcGISMapServiceSublayerType: CoreArcGISMapServiceSublayerType
) {
    /**
     * A Feature Layer sublayer.
     */
    public object FeatureLayer : ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.FEATURELAYER)

    /**
     * A Table sublayer.
     */
    public object Table : ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.TABLE)

    /**
     * A Group Layer sublayer.
     */
    public object GroupLayer : ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.GROUPLAYER)

    /**
     * A Raster Layer sublayer.
     */
    public object RasterLayer : ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.RASTERLAYER)

    /**
     * A Network Analysis Layer sublayer.
     */
    public object NetworkAnalysisLayer : ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.NETWORKANALYSISLAYER)

    /**
     * An unknown sublayer type.
     */
    public object Unknown : ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.UNKNOWN)

    /**
     * Maps each core value to its singleton object, so callers can compare results by identity.
     * The when has no else branch, so a core constant added without a case here stops this from
     * compiling.
     */
    public object Factory {
        public fun convertToPublic(coreArcGISMapServiceSublayerType: CoreArcGISMapServiceSublayerType): ArcGISMapServiceSublayerType {
            return when (coreArcGISMapServiceSublayerType) {
                CoreArcGISMapServiceSublayerType.FEATURELAYER -> FeatureLayer
                CoreArcGISMapServiceSublayerType.TABLE -> Table
                CoreArcGISMapServiceSublayerType.GROUPLAYER -> GroupLayer
                CoreArcGISMapServiceSublayerType.RASTERLAYER -> RasterLayer
                CoreArcGISMapServiceSublayerType.NETWORKANALYSISLAYER -> NetworkAnalysisLayer
                // Core UNKNOWN maps to the Unknown object rather than to null, so the sublayerType
                // getter always has a value.
                CoreArcGISMapServiceSublayerType.UNKNOWN -> Unknown
            }
        }
    }

}
