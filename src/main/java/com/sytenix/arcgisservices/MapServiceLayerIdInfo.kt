package com.sytenix.arcgisservices

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMapServiceLayerIdInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the layer ID information included in the layer details of ArcGIS
 * [MapService]s.
 */
public class MapServiceLayerIdInfo(internal val coreMapServiceLayerIdInfo: CoreMapServiceLayerIdInfo) : IdInfo(coreMapServiceLayerIdInfo) {

    /** The value of the maximum map scale at which the layer is displayed. */
    public val maxScale: Double? get() = if (!(coreMapServiceLayerIdInfo.maxScale lte 0.0 || coreMapServiceLayerIdInfo.maxScale.isNaN())) coreMapServiceLayerIdInfo.maxScale else null

    /** The value of the minimum map scale at which the layer is displayed. */
    public val minScale: Double? get() = if (!(coreMapServiceLayerIdInfo.minScale lte 0.0 || coreMapServiceLayerIdInfo.minScale.isNaN())) coreMapServiceLayerIdInfo.minScale else null

    /** The ID of the parent layer. */
    public val parentLayerId: Long? get() = if (coreMapServiceLayerIdInfo.parentLayerId == -1L) null else coreMapServiceLayerIdInfo.parentLayerId

    /**
     * The temporarily stored result of the type of the layers returned as a result of a
     * down-level REST query.
     */
    public val serviceType: ArcGISMapServiceSublayerType get() = ArcGISMapServiceSublayerType.Factory.convertToPublic(coreMapServiceLayerIdInfo.serviceType)

    /** A list of sublayer IDs. */
    public val sublayerIds: List<Long> get() = coreMapServiceLayerIdInfo.sublayerIds.convertToPublic()

    /** Whether the layer is visible by default. */
    public val isVisibleByDefault: Boolean get() = coreMapServiceLayerIdInfo.defaultVisibility

    /**
     * Wraps an existing CoreMapServiceLayerIdInfo through the primary constructor. Each property
     * reads the core object on every access, so nothing is cached here. Sentinel values read as
     * null: a scale that is NaN, or for which lte 0.0 holds, and a parent layer ID of -1.
     */
    internal object Factory : WrappingFactory<CoreMapServiceLayerIdInfo, MapServiceLayerIdInfo>(::MapServiceLayerIdInfo)
}
