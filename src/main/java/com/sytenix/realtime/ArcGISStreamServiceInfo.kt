package com.sytenix.realtime

import com.sytenix.arcgisservices.DrawingInfo
import com.sytenix.data.Field
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISStreamServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the service description information of an [ArcGISStreamService].
 */
public class ArcGISStreamServiceInfo(
    internal val coreArcGISStreamServiceInfo: CoreArcGISStreamServiceInfo
) {

    /**
     * The maximum age of the features retained in the archive.
     */
    public val archiveMaximumFeatureAge: Double
        @JvmName("getArchiveMaximumFeatureAge")
        get() = coreArcGISStreamServiceInfo.archiveMaximumFeatureAge

    /**
     * The URL of the archive service.
     */
    public val archiveServiceUrl: String?
        @JvmName("getArchiveServiceUrl")
        get() = coreArcGISStreamServiceInfo.archiveServiceURL

    /**
     * The update interval for the archive.
     */
    public val archiveUpdateInterval: Long
        @JvmName("getArchiveUpdateInterval")
        get() = coreArcGISStreamServiceInfo.archiveUpdateInterval

    /**
     * The current Version of the ArcGIS Stream Service.
     */
    public val currentVersion: String
        @JvmName("getCurrentVersion")
        get() = coreArcGISStreamServiceInfo.currentVersion

    /**
     * The user defined description of the ArcGIS Stream Service.
     */
    public val description: String
        @JvmName("getDescription")
        get() = coreArcGISStreamServiceInfo.description

    /**
     * The drawing information of the stream service.
     */
    public val drawingInfo: DrawingInfo?
        @JvmName("getDrawingInfo")
        get() = _drawingInfo ?: DrawingInfo.Factory.convertToPublic(coreArcGISStreamServiceInfo.drawingInfo).also {
            // The wrapper is cached after the first read. A null result is not cached, so it is
            // fetched again on the next read.
            _drawingInfo = it
        }
    private var _drawingInfo: DrawingInfo? = null

    /**
     * The field name containing the stop time of the feature.
     */
    public val endTimeField: String
        @JvmName("getEndTimeField")
        get() = coreArcGISStreamServiceInfo.endTimeField

    /**
     * The fields of the stream service.
     */
    public val fields: List<Field>
        /**
         * Converted on every read with no cache here, unlike drawingInfo and spatialReference.
         */
        @JvmName("getFields")
        get() = coreArcGISStreamServiceInfo.fields.convertToPublic()

    /**
     * The attribute field name containing the geometry.
     */
    public val geometryField: String
        @JvmName("getGeometryField")
        get() = coreArcGISStreamServiceInfo.geometryField

    /**
     * The [GeometryType] of the feature.
     */
    public val geometryType: GeometryType
        /**
         * Mapped from the core enum on every read.
         */
        @JvmName("getGeometryType")
        get() = GeometryType.Factory.convertToPublic(coreArcGISStreamServiceInfo.geometryType)

    /**
     * The global ID field.
     */
    public val globalIdField: String
        @JvmName("getGlobalIdField")
        get() = coreArcGISStreamServiceInfo.globalIdField

    /**
     *  The object identifier field name.
     */
    public val objectIdField: String
        @JvmName("getObjectIdField")
        get() = coreArcGISStreamServiceInfo.objectIdField

    /**
     * The field name shared between the stream service and the related features.
     */
    public val relatedFeaturesJoinField: String
        @JvmName("getRelatedFeaturesJoinField")
        get() = coreArcGISStreamServiceInfo.relatedFeaturesJoinField

    /**
     * The URL to the related features source.
     */
    public val relatedFeaturesUrl: String?
        @JvmName("getRelatedFeaturesUrl")
        get() = coreArcGISStreamServiceInfo.relatedFeaturesURL

    /**
     * The native spatial reference of the stream service.
     */
    public val spatialReference: SpatialReference
        @JvmName("getSpatialReference")
        get() = if (::_spatialReference.isInitialized) {
            _spatialReference
        } else {
            // The `!!` throws NullPointerException if conversion yields null. The value is cached
            // only after a successful conversion.
            SpatialReference.Factory.convertToPublic(coreArcGISStreamServiceInfo.spatialReference)!!.also {
                _spatialReference = it
            }
        }
    /**
     * Stays uninitialized until spatialReference is first read.
     */
    private lateinit var _spatialReference: SpatialReference

    /**
     * The field name containing the start time of the feature.
     */
    public val startTimeField: String
        @JvmName("getStartTimeField")
        get() = coreArcGISStreamServiceInfo.startTimeField

    /**
     * The token of the stream service.
     */
    internal val token: String get() = coreArcGISStreamServiceInfo.token

    /**
     * The field containing the track ID.
     */
    public val trackIdField: String
        @JvmName("getTrackIdField")
        get() = coreArcGISStreamServiceInfo.trackIdField

    /**
     * Gets the web socket URL of the ArcGIS Stream Service.
     */
    internal val webSocketUrl: String
        get() = coreArcGISStreamServiceInfo.webSocketURL

    /**
     * Wraps an existing core info object and adds no caching of the wrapper itself.
     */
    internal object Factory : WrappingFactory<CoreArcGISStreamServiceInfo, ArcGISStreamServiceInfo>(
        ::ArcGISStreamServiceInfo
    )
}
