package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreServiceAreaTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory

import java.time.Instant

/**
 * Provides access to metadata that is specific to a particular service area layer of a network data source,
 * which contains information such as the network name, spatial reference,
 * default travel mode name, and allowed values for service area task input
 * parameters.
 */
public class ServiceAreaTaskInfo internal constructor(internal val coreServiceAreaTaskInfo: CoreServiceAreaTaskInfo) {

    // Public wrappers created on first access and reused afterwards.
    private lateinit var _costAttributes: MutableDictionaryImpl<String, CostAttribute>
    /**
     * Caches the converted value only when it is non-null; a null result is not stored, so the
     * next access converts again.
     */
    private var _outputSpatialReference: SpatialReference? = null
    private lateinit var _restrictionAttributes: MutableDictionaryImpl<String, RestrictionAttribute>
    /**
     * Uses the same rule as the spatial reference cache: null means "not yet read", so a missing
     * start time is looked up again on every access.
     */
    private var _startTime: Instant? = null

    /**
     * The names of the network attributes that may be used to calculate the cumulative network cost at network
     * locations when running a service area task.
     */
    public val accumulateAttributeNames: List<String>
        get() = coreServiceAreaTaskInfo.accumulateAttributeNames.convertToPublic()

    /**
     * The cost attributes associated with the service area network.
     */
    public val costAttributes: Map<String, CostAttribute>
        get() {
            // The dictionary is converted on the first access only. Later accesses return that
            // same wrapper instance, so callers share one object rather than getting a new map
            // each time.
            if (!::_costAttributes.isInitialized) {
                _costAttributes = coreServiceAreaTaskInfo.costAttributes.convertToPublic()
            }
            return _costAttributes
        }

    /**
     * Default break values on the impedance attribute.
     */
    public val defaultImpedanceCutoffs: List<Double>
        get() = coreServiceAreaTaskInfo.defaultImpedanceCutoffs.convertToPublic()

    /**
     * The default name of the travel mode.
     */
    public val defaultTravelModeName: String
        get() = coreServiceAreaTaskInfo.defaultTravelModeName

    /**
     * The kind of polygon geometry generated at the cutoff values.
     */
    public val geometryAtCutoff: ServiceAreaPolygonCutoffGeometry
        get() = ServiceAreaPolygonCutoffGeometry.Factory.convertToPublic(coreServiceAreaTaskInfo.geometryAtCutoff)

    /**
     * The kind of geometry generated where service areas overlap.
     */
    public val geometryAtOverlap: ServiceAreaOverlapGeometry
        get() = ServiceAreaOverlapGeometry.Factory.convertToPublic(coreServiceAreaTaskInfo.geometryAtOverlap)

    /**
     * Maximum distance within which service area locations are searched.
     */
    public val maxLocatingDistance: Double
        get() = coreServiceAreaTaskInfo.maxLocatingDistance

    /**
     * Name of the network dataset to be used for performing service area analysis.
     */
    public val networkName: String
        get() = coreServiceAreaTaskInfo.networkName

    /**
     * Returns the preferred output spatial reference of the service area task.
     */
    public val outputSpatialReference: SpatialReference?
        get() {
            // The elvis operator cannot tell "not cached" from "core has no spatial reference".
            // When the core value is null, it is converted again on every call.
            return _outputSpatialReference
                ?: SpatialReference.Factory.convertToPublic(coreServiceAreaTaskInfo.outputSpatialReference)
                    .also { _outputSpatialReference = it }
        }

    /**
     *  The polygon buffer distance value that is added around the polygons resulting from running a service area task.
     */
    public val polygonBufferDistance: Double
        get() = coreServiceAreaTaskInfo.polygonBufferDistance

    /**
     * The level of detail of the service area polygon results.
     */
    public val polygonDetail: ServiceAreaPolygonDetail
        get() = ServiceAreaPolygonDetail.Factory.convertToPublic(coreServiceAreaTaskInfo.polygonDetail)

    /**
     * The restriction attributes supported by the service area network dataset.
     */
    public val restrictionAttributes: Map<String, RestrictionAttribute>
        get() {
            // This is built once, like costAttributes. Every later access returns the same
            // MutableDictionaryImpl instance.
            if (!::_restrictionAttributes.isInitialized) {
                _restrictionAttributes = coreServiceAreaTaskInfo.restrictionAttributes.convertToPublic()
            }
            return _restrictionAttributes
        }

    /**
     * Indicates whether polygons representing the service area for each facility or break are returned.
     */
    public val returnPolygons: Boolean
        get() = coreServiceAreaTaskInfo.returnPolygons

    /**
     * Indicates whether lines covered by the service area are returned.
     */
    public val returnPolylines: Boolean
        get() = coreServiceAreaTaskInfo.returnPolylines

    /**
     * The default start time of the service area analysis.
     */
    public val startTime: Instant?
        get() {
            // Once a non-null Instant has been cached, later changes to the core start time are
            // not seen by this getter.
            if (_startTime == null) {
                _startTime = coreServiceAreaTaskInfo.startTime?.instant
            }
            return _startTime
        }

    /**
     * The supported restriction usage parameter values for the service area network dataset.
     */
    public val supportedRestrictionUsageParameterValues: List<String>
        get() = coreServiceAreaTaskInfo.supportedRestrictionUsageParameterValues.convertToPublic()

    /**
     * The service area task's travel direction.
     */
    public val travelDirection: TravelDirection
        get() = TravelDirection.Factory.convertToPublic(coreServiceAreaTaskInfo.travelDirection)

    /**
     * The list of travel modes supported by the network dataset.
     */
    public val travelModes: List<TravelMode>
        get() = coreServiceAreaTaskInfo.travelModes.convertToPublic()

    /**
     * A Factory to create the [ServiceAreaTaskInfo].
     */
    internal object Factory : WrappingFactory<CoreServiceAreaTaskInfo, ServiceAreaTaskInfo>(::ServiceAreaTaskInfo)
}
