package com.sytenix.arcgisservices

import com.sytenix.geometry.GeometryType
import com.sytenix.internal.jni.CoreArcGISFeatureLayerInfoServiceType
import com.sytenix.internal.jni.CoreFeatureServiceLayerIdInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * FeatureServiceLayerIdInfo contains metadata about a layer from a feature service.
 */
public class FeatureServiceLayerIdInfo internal constructor(
    internal val coreFeatureServiceLayerIdInfo: CoreFeatureServiceLayerIdInfo
) : IdInfo(coreFeatureServiceLayerIdInfo) {

    /** The geometry type for this layer. */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreFeatureServiceLayerIdInfo.geometryType)

    /** The maximum scale at which the layer is visible. */
    public val maxScale: Double?
        get() = if (coreFeatureServiceLayerIdInfo.maxScale lte 0.0 ||
            coreFeatureServiceLayerIdInfo.maxScale.isNaN()
        ) null
        else coreFeatureServiceLayerIdInfo.maxScale

    /** The minimum scale at which the layer is visible. */
    public val minScale: Double?
        get() = if (coreFeatureServiceLayerIdInfo.minScale lte 0.0 ||
            coreFeatureServiceLayerIdInfo.minScale.isNaN()
        ) null
        else coreFeatureServiceLayerIdInfo.minScale

    /**  The service type. */
    public val serviceType: ArcGISFeatureLayerInfoServiceType
        get() = ArcGISFeatureLayerInfoServiceType.Factory.convertToPublic(
            coreFeatureServiceLayerIdInfo.serviceType
        )

    /** The default visibility of this layer. */
    public val isVisibleByDefault: Boolean
        get() = coreFeatureServiceLayerIdInfo.defaultVisibility

    /**
     * The constructor also hands the core object to IdInfo, so id and name come from it. maxScale
     * and minScale turn zero, negative and NaN into null. For example, a core minScale of 0.0
     * reads as null, and 5000.0 reads as 5000.0.
     */
    internal object Factory :
        WrappingFactory<CoreFeatureServiceLayerIdInfo, FeatureServiceLayerIdInfo>(::FeatureServiceLayerIdInfo)
}
