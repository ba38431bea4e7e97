package com.sytenix.arcgisservices

import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISImageServiceInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains essential information about the image service.
 */
public class ArcGISImageServiceInfo internal constructor(
    internal val coreArcGISImageServiceInfo: CoreArcGISImageServiceInfo
) {

    /**
     * The copyright statement associated with the data.
     */
    public val attribution: String
        get() = coreArcGISImageServiceInfo.attribution

    /**
     * The current version string of the image service.
     */
    public val currentVersion: String
        get() = coreArcGISImageServiceInfo.currentVersion

    /**
     * The fields contained in the service.
     */
    public val fields: List<Field>
        get() = coreArcGISImageServiceInfo.fields.convertToPublic()

    /**
     * The full extent of the service.
     */
    private var _fullExtent: Envelope? = null
    /**
     * This extent is cached the same way as the extent in the feature service info, and a null
     * extent is converted again on the next read. The list properties, pixelType and both scales
     * are recomputed on every access. maxScale and minScale report a core value that is zero or
     * below by lte, or NaN, as null: 0.0 gives null, 5000.0 stays 5000.0.
     */
    public val fullExtent: Envelope?
        get() = _fullExtent ?: Envelope.Factory.convertToPublic(coreArcGISImageServiceInfo.fullExtent).also {
            _fullExtent = it
        }

    /**
     * The maximum scale at which the service can be displayed.
     */
    public val maxScale: Double?
        get() = if(coreArcGISImageServiceInfo.maxScale.lte(0.0) || coreArcGISImageServiceInfo.maxScale.isNaN()) null
        else coreArcGISImageServiceInfo.maxScale

    /**
     * The minimum scale at which the service can be displayed.
     */
    public val minScale: Double?
        get() = if(coreArcGISImageServiceInfo.minScale.lte(0.0) || coreArcGISImageServiceInfo.minScale.isNaN()) null
        else coreArcGISImageServiceInfo.minScale

    /**
     * The name of the image service.
     */
    public val name: String
        get() = coreArcGISImageServiceInfo.name

    /**
     * The pixel type of the image service.
     */
    public val pixelType: PixelType
        get() = PixelType.Factory.convertToPublic(coreArcGISImageServiceInfo.pixelType)

    /**
     * The rendering rule information of the image service.
     */
    public val renderingRuleInfos: List<RenderingRuleInfo>
        get() = coreArcGISImageServiceInfo.renderingRuleInfos.convertToPublic()

    /**
     * The spatial reference of the image service.
     */
    private var _spatialReference: SpatialReference? = null
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreArcGISImageServiceInfo.spatialReference).also {
            _spatialReference = it
        }

    /**
     * The time info of the service.
     */
    private var _timeInfo: LayerTimeInfo? = null
    /**
     * When the service has no time info, this is null and is not cached.
     */
    public val timeInfo: LayerTimeInfo?
        get() = _timeInfo ?: LayerTimeInfo.Factory.convertToPublic(coreArcGISImageServiceInfo.timeInfo).also {
            _timeInfo = it
        }

    /**
     * The url of the ImageServer.
     */
    public val url: String
        get() = coreArcGISImageServiceInfo.url


    /**
     * Wraps a CoreArcGISImageServiceInfo through the internal constructor, which is the route for
     * creating instances outside this module.
     */
    internal object Factory : WrappingFactory<CoreArcGISImageServiceInfo, ArcGISImageServiceInfo>(::ArcGISImageServiceInfo)

}
