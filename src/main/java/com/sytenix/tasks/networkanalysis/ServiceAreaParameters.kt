package com.sytenix.tasks.networkanalysis

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreServiceAreaParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * The parameters to pass to [ServiceAreaTask.solve].
 */
public class ServiceAreaParameters internal constructor(
    internal val coreServiceAreaParameters: CoreServiceAreaParameters
) {
    /**
     * Built from the core list on the first read of accumulateAttributeNames and then kept, so
     * every later read returns this same instance.
     */
    private lateinit var _accumulateAttributeNames: MutableListImpl<String>
    /**
     * Built from the core list on the first read of defaultImpedanceCutoffs and then kept, like
     * the list above.
     */
    private lateinit var _defaultImpedanceCutoffs: MutableListImpl<Double>
    /**
     * These caches are written by the setters along with the core object. A getter fills a cache
     * only while it is null, so a null from the core object is looked up again on every read.
     */
    private var _outputSpatialReference: SpatialReference? = null
    private var _startTime: Instant? = null
    private var _travelMode: TravelMode? = null

    /**
     * Facility features to be identified during the service area solution, taken from a feature table.
     *
     * @param featureTable the feature table holding the facilities
     * @param queryParameters the query selecting the facility features from the table
     */
    public fun setFacilities(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        // Only the core handles of the table and the query are passed on. This wrapper keeps no
        // reference to either.
        coreServiceAreaParameters.setFacilitiesWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Point barrier features to be avoided during the service area solution, taken from a feature table.
     *
     * @param featureTable the feature table holding the point barriers
     * @param queryParameters the query selecting the point barrier features from the table
     */
    public fun setPointBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        // Same as setFacilities: only the core handles are passed, and nothing is kept in this
        // wrapper.
        coreServiceAreaParameters.setPointBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Polygon barrier features to be avoided during the service area solution, taken from a feature table.
     *
     * @param featureTable the feature table holding the polygon barriers
     * @param queryParameters the query selecting the polygon barrier features from the table
     */
    public fun setPolygonBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        // Same as setFacilities: only the core handles are passed, and nothing is kept in this
        // wrapper.
        coreServiceAreaParameters.setPolygonBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Polyline barrier features to be avoided during the service area solution, taken from a feature table.
     *
     * @param featureTable the feature table holding the polyline barriers
     * @param queryParameters the query selecting the polyline barrier features from the table
     */
    public fun setPolylineBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        // Same as setFacilities: only the core handles are passed, and nothing is kept in this
        // wrapper.
        coreServiceAreaParameters.setPolylineBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Facility features to be identified during the service area solution.
     *
     * @param facilities the service area facility features
     */
    public fun setFacilities(facilities: Iterable<ServiceAreaFacility>) {
        // The element type given to createCoreVector must name the same kind as the items and the
        // setter. Each setter below pairs its item type with its own tag.
        coreServiceAreaParameters.setFacilities(facilities.createCoreVector(CoreElementType.SERVICEAREAFACILITY))
    }

    /**
     * Point barrier features to be avoided during the service area solution.
     *
     * @param pointBarriers the point barrier features
     */
    public fun setPointBarriers(pointBarriers: Iterable<PointBarrier>) {
        coreServiceAreaParameters.setPointBarriers(pointBarriers.createCoreVector(CoreElementType.POINTBARRIER))
    }

    /**
     * Polygon barrier features to be avoided during the service area solution.
     *
     * @param polygonBarriers the polygon barriers
     */
    public fun setPolygonBarriers(polygonBarriers: Iterable<PolygonBarrier>) {
        coreServiceAreaParameters.setPolygonBarriers(polygonBarriers.createCoreVector(CoreElementType.POLYGONBARRIER))
    }

    /**
     * Polyline barrier features to be avoided during the service area solution.
     *
     * @param lineBarriers the polyline barriers
     */
    public fun setPolylineBarriers(lineBarriers: Iterable<PolylineBarrier>) {
        coreServiceAreaParameters.setPolylineBarriers(lineBarriers.createCoreVector(CoreElementType.POLYLINEBARRIER))
    }

    /*
     * Clears all facilities.
     */
    public fun clearFacilities() {
        // The facility and barrier lists are held only by the core object, so clearing needs no
        // wrapper state reset.
        coreServiceAreaParameters.clearFacilities()
    }

    /*
     * Clears all point barriers.
     */
    public fun clearPointBarriers() {
        coreServiceAreaParameters.clearPointBarriers()
    }

    /*
     * Clears all polygon barriers.
     */
    public fun clearPolygonBarriers() {
        coreServiceAreaParameters.clearPolygonBarriers()
    }

    /*
     * Clears all polyline barriers.
     */
    public fun clearPolylineBarriers() {
        coreServiceAreaParameters.clearPolylineBarriers()
    }

    /*
     * Creates a deep copy of this ServiceAreaParameters.
     */
    public fun clone(): ServiceAreaParameters {
        // The clone is a new wrapper around the copied core object, so its caches start empty and
        // fill from the copy, not from this instance. The !! throws NullPointerException if the
        // factory returns null.
        return Factory.convertToPublic(coreServiceAreaParameters.clone())!!
    }

    /**
     * The attribute names for which to obtain accumulated values.
     *
     * @see [ServiceAreaFacility.accumulateAttributeValues]
     */
    public val accumulateAttributeNames: List<String>
        get() {
            // A lateinit property throws if read before it is assigned, so isInitialized guards
            // the first conversion.
            if (!::_accumulateAttributeNames.isInitialized) {
                _accumulateAttributeNames = coreServiceAreaParameters.accumulateAttributeNames.convertToPublic<String>()
            }
            return _accumulateAttributeNames
        }

    /**
     * The impedance cutoff values which, if non-null, will override the default impedance cutoff values
     * on all facilities in the input parameters.
     */
    public val defaultImpedanceCutoffs: List<Double>
        get() {
            // Converted once on first read, then the same list is returned.
            if (!::_defaultImpedanceCutoffs.isInitialized) {
                _defaultImpedanceCutoffs = coreServiceAreaParameters.defaultImpedanceCutoffs.convertToPublic<Double>()
            }
            return _defaultImpedanceCutoffs
        }

    /**
     * Indicates which details should be used when generating the service area results. You can
     * choose to generate rings or disks around each facility at each break value.
     */
    public var geometryAtCutoff: ServiceAreaPolygonCutoffGeometry
        get() = ServiceAreaPolygonCutoffGeometry.Factory.convertToPublic(coreServiceAreaParameters.geometryAtCutoff)
        set(value) {
            // Only the core value is stored. The getter maps it back to the Rings or Disks
            // singleton on every read.
            coreServiceAreaParameters.geometryAtCutoff = value.coreServiceAreaPolygonCutoffGeometry
        }

    /**
     * Indicates which method to use for resolving overlaps when multiple rings or disks are
     * generated at different break values around a facility.
     */
    public var geometryAtOverlap: ServiceAreaOverlapGeometry
        get() = ServiceAreaOverlapGeometry.Factory.convertToPublic(coreServiceAreaParameters.geometryAtOverlap)
        set(value) {
            // Not cached here. Each read converts the core value again.
            coreServiceAreaParameters.geometryAtOverlap = value.coreServiceAreaOverlapGeometry
        }

    /**
     * The spatial reference in which the result geometries are returned.
     */
    public var outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreServiceAreaParameters.outputSpatialReference)
                .also { _outputSpatialReference = it }
        set(value) {
            // The cache is set first so the next read returns this exact instance. Null clears
            // both the cache and the core value.
            _outputSpatialReference = value
            coreServiceAreaParameters.outputSpatialReference = value?.coreSpatialReference
        }

    /**
     * Indicates whether and by how much polygons are generated around the input polylines within
     * the service area. The buffer distance must be specified in the units of the
     * [outputSpatialReference]. The default value is 0, in which case polygons are not generated.
     *
     * If returnLines is true and polygonBufferDistance is set to a number greater than 0, service
     * area output will contain results for lines and polygons composed of the following:
     *
     * - Areas in which potential traffic originating from each facility could travel along edges
     * of the underlying road network for a time or distance defined by the cutoff.
     * - Polygons generated by buffering the service area lines by the specified buffer distance.
     *
     * Once this buffer method is applied, overlapping polygons generated from each service area
     * line are dissolved and when the returnPolygons option is also specified, those dissolved
     * polygons are merged with any service area polygons generated around each facility.
     *
     * @see ServiceAreaPolygon
     * @see ServiceAreaResult.serviceAreaPolygons
     * @see ServiceAreaResult.serviceAreaLines
     */
    public var polygonBufferDistance: Double
        get() = coreServiceAreaParameters.polygonBufferDistance
        set(value) {
            // No range check here. Any Double, including a negative value or NaN, reaches the core
            // object unchanged.
            coreServiceAreaParameters.polygonBufferDistance = value
        }

    /**
     * Indicates the smoothing or level of detail of polygons representing potentially travelled
     * areas within the service area. Set this option to [ServiceAreaPolygonDetail.Generalized] to
     * have service area polygon output with nearly straight boundaries. Set it to
     * [ServiceAreaPolygonDetail.High] if you need polygon output that more accurately represents
     * all areas that may potentially be travelled within the service break.
     *
     * @see ServiceAreaPolygon
     * @see ServiceAreaResult.serviceAreaPolygons
     */
    public var polygonDetail: ServiceAreaPolygonDetail
        get() = ServiceAreaPolygonDetail.Factory.convertToPublic(coreServiceAreaParameters.polygonDetail)
        set(value) {
            coreServiceAreaParameters.polygonDetail = value.coreServiceAreaPolygonDetail
        }

    /**
     * Indicates if point barrier features should be returned as part of the service area result.
     *
     * @see ServiceAreaResult.pointBarriers
     */
    public var returnPointBarriers: Boolean
        get() = coreServiceAreaParameters.returnPointBarriers
        set(value) {
            coreServiceAreaParameters.returnPointBarriers = value
        }

    /**
     * Indicates if polygon barrier features should be returned as part of the service area result.
     *
     * @see ServiceAreaResult.polygonBarriers
     */
    public var returnPolygonBarriers: Boolean
        get() = coreServiceAreaParameters.returnPolygonBarriers
        set(value) {
            coreServiceAreaParameters.returnPolygonBarriers = value
        }

    /**
     * Indicates whether polygon features will be returned as part of the service area result.
     *
     * @see ServiceAreaResult.serviceAreaPolygons
     */
    public var returnPolygons: Boolean
        get() = coreServiceAreaParameters.returnPolygons
        set(value) {
            coreServiceAreaParameters.returnPolygons = value
        }

    /**
     * Indicates if polyline barrier features should be returned as part of the service area result.
     *
     * @see ServiceAreaResult.polylineBarriers
     */
    public var returnPolylineBarriers: Boolean
        get() = coreServiceAreaParameters.returnPolylineBarriers
        set(value) {
            coreServiceAreaParameters.returnPolylineBarriers = value
        }

    /**
     * Indicates whether polyline features will be returned as part of the service area result.
     *
     * @see ServiceAreaResult.serviceAreaLines
     */
    public var returnPolylines: Boolean
        get() = coreServiceAreaParameters.returnPolylines
        set(value) {
            coreServiceAreaParameters.returnPolylines = value
        }

    /**
     * The search where clause for the specified [sourceName].
     */
    public fun getSearchWhereClause(sourceName: String): String {
        return coreServiceAreaParameters.getSearchWhereClause(sourceName)
    }

    /**
     * Sets the search where clause for the specified [sourceName]. See the sourceName parameters
     * in [ServiceAreaTask.networkDescription] for a list of valid values.
     *
     * The default where clause for each source is empty unless set otherwise by default in a
     * [NetworkDataset]. Additionally, if the user specifies a where clause for an input point in
     * the input facility features, the other properties including search distance, search date,
     * and search where clause are ignored by the solve operation for that specific input point.
     */
    public fun setSearchWhereClause(sourceName: String, searchWhereClause: String) {
        coreServiceAreaParameters.setSearchWhereClause(sourceName, searchWhereClause)
    }

    /**
     * Indicates the starting time for the analysis. The starting time is specified as an [Instant]
     * in UTC time zone to ensure the time of day is not affected by daylight savings time.
     */
    public var startTime: Instant?
        get() = _startTime ?: coreServiceAreaParameters.startTime?.getInstant()
            .also { _startTime = it }
        set(value) {
            // Caching the given Instant lets reads return it without converting back from the core
            // date-time.
            _startTime = value
            // The safe call skips conversion for null, so a null value clears the core start time.
            coreServiceAreaParameters.setStartTime(value?.getCoreDateTime())
        }

    /**
     * The travel direction, where a value of [TravelDirection.FromFacility] indicates that
     * resulting service area output shows locations reachable from facilities within a maximum
     * impedance cutoff. Keep in mind that these locations might represent destinations to which
     * one may travel. When the value is set to [TravelDirection.ToFacility] the output represents
     * locations from which one may travel to at least one facility. In this case, the output
     * service areas depict origins from which travel may be started.
     */
    public var travelDirection: TravelDirection
        get() = TravelDirection.Factory.convertToPublic(coreServiceAreaParameters.travelDirection)
        set(value) {
            coreServiceAreaParameters.travelDirection = value.coreTravelDirection
        }

    /**
     * Allows you to model different modes of transportation for driving directions, the service
     * area, the closest facility, and origin and destination matrix requests. If null, the network
     * dataset's default settings will be used.
     *
     * Available travel modes for a given network dataset may be found in
     * [TravelModeInfo.travelModes] and obtained from [NetworkDescription.travelModes].
     */
    public var travelMode: TravelMode?
        get() = _travelMode ?: TravelMode.Factory.convertToPublic(coreServiceAreaParameters.travelMode)
            .also { _travelMode = it }
        set(value) {
            // Reads return the same object that was set. After setting null, the next read asks
            // the core object again.
            _travelMode = value
            coreServiceAreaParameters.travelMode = value?.coreTravelMode
        }

    /**
     * Builds a wrapper around an existing core object through the internal constructor, as clone
     * does.
     */
    internal object Factory :
        WrappingFactory<CoreServiceAreaParameters, ServiceAreaParameters>(::ServiceAreaParameters)
}
