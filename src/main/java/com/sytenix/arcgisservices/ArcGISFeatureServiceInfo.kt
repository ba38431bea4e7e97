package com.sytenix.arcgisservices

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.MeasurementUnit
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains essential information about the feature service.
 */
public class ArcGISFeatureServiceInfo internal constructor(
    internal val coreArcGISFeatureServiceInfo: CoreArcGISFeatureServiceInfo
) {

    /**
     * Indicates whether this feature layer allows updating geometries.
     */
    public val allowGeometryUpdates: Boolean
        get() = coreArcGISFeatureServiceInfo.allowGeometryUpdates

    /**
     * Indicates whether this feature layer allows updating true curves.
     */
    public val allowTrueCurvesUpdates: Boolean
        get() = coreArcGISFeatureServiceInfo.allowTrueCurvesUpdates

    /**
     * The copyright statement associated with the data.
     */
    public val attribution: String
        get() = coreArcGISFeatureServiceInfo.attribution

    /**
     * The description of the service.
     */
    public val description: String
        get() = coreArcGISFeatureServiceInfo.description

    /**
     * Each wrapped child object has a backing cache that starts null and is filled on its first
     * non-null conversion. A null conversion result is never stored, so the next read asks the
     * core object again. Plain values and the layerInfos and tableInfos lists are not cached and
     * are read from the core object on every access.
     */
    private var _documentInfo: ServiceDocumentInfo? = null

    /**
     * The map of HTML documents associated with the service.
     */
    public val documentInfo: ServiceDocumentInfo?
        get() = _documentInfo ?: ServiceDocumentInfo.Factory.convertToPublic(coreArcGISFeatureServiceInfo.documentInfo).also {
            // Storing the wrapper makes later reads return this same instance rather than wrapping
            // the core value again.
            _documentInfo = it
        }

    /**
     * If editor tracking is enabled, a map of data of who created and last edited the feature.
     */
    private var _editorTrackingInfo: EditorTrackingInfo? = null
    public val editorTrackingInfo: EditorTrackingInfo?
        get() = _editorTrackingInfo ?: EditorTrackingInfo.Factory.convertToPublic(coreArcGISFeatureServiceInfo.editorTrackingInfo).also {
            _editorTrackingInfo = it
        }

    /**
     * A boolean map of supported capabilities.
     */
    private var _featureServiceCapabilities: FeatureServiceCapabilities? = null
    /**
     * The property is non-null, so !! throws NullPointerException if conversion yields null
     * instead of returning or caching null.
     */
    public val featureServiceCapabilities: FeatureServiceCapabilities
        get() = _featureServiceCapabilities ?: FeatureServiceCapabilities.Factory.convertToPublic(
            coreArcGISFeatureServiceInfo.featureServiceCapabilities
        )!!.also {
            // This line runs only with a non-null value, so after one successful read the getter
            // never converts again.
            _featureServiceCapabilities = it
        }

    /**
     * The full extent of the service.
     */
    private var _fullExtent: Envelope? = null
    /**
     * fullExtent and initialExtent keep separate caches. Both are nullable, so a service with no
     * extent is re-read from the core object on every access.
     */
    public val fullExtent: Envelope?
        get() = _fullExtent ?: Envelope.Factory.convertToPublic(coreArcGISFeatureServiceInfo.fullExtent).also {
            _fullExtent = it
        }

    /**
     * Indicates whether mobile data is stored as a static file.
     */
    public val hasStaticData: Boolean
        get() = coreArcGISFeatureServiceInfo.hasStaticData

    /**
     * Indicates whether the synchronization capability of the mobile service is enabled.
     */
    public val hasSyncEnabled: Boolean
        get() = coreArcGISFeatureServiceInfo.syncEnabled

    /**
     * Indicates whether the feature service hosted on an enterprise portal supports versioning.
     */
    public val hasVersionedData: Boolean
        get() = coreArcGISFeatureServiceInfo.hasVersionedData

    /**
     * The initial extent of the service.
     */
    private var _initialExtent: Envelope? = null
    public val initialExtent: Envelope?
        get() = _initialExtent ?: Envelope.Factory.convertToPublic(coreArcGISFeatureServiceInfo.initialExtent).also {
            _initialExtent = it
        }

    /**
     * The list of id information of the [Layer]s accessible in the service.
     */
    public val layerInfos: List<IdInfo>
        get() = coreArcGISFeatureServiceInfo.layerInfos.convertToPublic()

    /**
     * The maximum record count that can be returned by the service.
     */
    public val maxRecordCount: Long
        get() = coreArcGISFeatureServiceInfo.maxRecordCount

    /**
     * Indicates whether for true curve clients, features represent true curves and for true curve void clients,
     * features represent linear interpolation.
     */
    public val onlyAllowTrueCurveUpdatesByTrueCurveClients: Boolean
        get() = coreArcGISFeatureServiceInfo.onlyAllowTrueCurveUpdatesByTrueCurveClients

    /**
     * The long description of the service.
     */
    public val serviceDescription: String
        get() = coreArcGISFeatureServiceInfo.serviceDescription

    /**
     * The spatial reference for the geometries in this feature service.
     */
    private var _spatialReference: SpatialReference? = null
    /**
     * A service with no spatial reference yields null here, and that null is not cached.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreArcGISFeatureServiceInfo.spatialReference).also {
            _spatialReference = it
        }

    /**
     * Indicates whether the feature layer supports disconnected editing for mobile.
     */
    public val supportsDisconnectedEditing: Boolean
        get() = coreArcGISFeatureServiceInfo.supportsDisconnectedEditing

    /**
     * Indicates whether the feature layer supports true curves.
     */
    public val supportsTrueCurve: Boolean
        get() = coreArcGISFeatureServiceInfo.supportsTrueCurve

    /**
     * A boolean map of synchronization capabilities supported by the service.
     */
    private var _syncCapabilities: SyncCapabilities? = null
    public val syncCapabilities: SyncCapabilities?
        get() = _syncCapabilities ?: SyncCapabilities.Factory.convertToPublic(coreArcGISFeatureServiceInfo.syncCapabilities).also {
            _syncCapabilities = it
        }

    /**
     * The list of id information of the [Table]s accessible in the service.
     */
    public val tableInfos: List<IdInfo>
        get() = coreArcGISFeatureServiceInfo.tableInfos.convertToPublic()

    /**
     * The linear unit measure.
     */
    private var _unit: MeasurementUnit? = null
    /**
     * The !! works as in featureServiceCapabilities: a null converted unit throws
     * NullPointerException when read and leaves the cache empty.
     */
    public val unit: MeasurementUnit
        get() = _unit ?: MeasurementUnit.Factory.convertToPublic(coreArcGISFeatureServiceInfo.unit)!!.also {
            _unit = it
        }

    /**
     * The url of the service.
     */
    public val url: String?
        get() = coreArcGISFeatureServiceInfo.url

    /**
     * The version of the REST API used by the ArcGIS server.
     */
    public val version: String
        get() = coreArcGISFeatureServiceInfo.version

    /**
     * The default value to use for z.
     */
    public val zDefault: Double
        get() = coreArcGISFeatureServiceInfo.zDefault

    /**
     * Indicates whether z default values are enabled.
     */
    public val zDefaultsEnabled: Boolean
        get() = coreArcGISFeatureServiceInfo.zDefaultsEnabled

    /**
     * Builds wrappers through the internal constructor. Outside this module, instances come only
     * from such wrapping.
     */
    internal object Factory : WrappingFactory<CoreArcGISFeatureServiceInfo, ArcGISFeatureServiceInfo>(::ArcGISFeatureServiceInfo)
}
