package com.sytenix.tasks.networkanalysis

import com.sytenix.UnitSystem
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreRouteParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * The parameters of the route tasks.
 */
public class RouteParameters internal constructor(internal val coreRouteParameters: CoreRouteParameters) {
    /**
     * A list of names of the network attributes to accumulate in the result.
     */
    public val accumulateAttributeNames: List<String>
        get() {
            // isInitialized guards the lateinit field, so reading it before the first fill never
            // throws UninitializedPropertyAccessException.
            if (!::_accumulateAttributeNames.isInitialized) {
                // Filled once from core; later changes to the core list after this point are not
                // re-read here.
                _accumulateAttributeNames = coreRouteParameters.accumulateAttributeNames.convertToPublic<String>()
            }
            // Every read after the first returns this same MutableListImpl instance, so all
            // callers share one object.
            return _accumulateAttributeNames
        }
    /**
     * lateinit keeps the list from being built until first read, and it is never reset afterwards.
     */
    private lateinit var _accumulateAttributeNames: MutableListImpl<String>

    /**
     * The unit system for distance values returned in generated directions.
     */
    public var directionsDistanceUnits: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreRouteParameters.getDirectionsDistanceUnits())
        set(value) {
            // This setter and the unit, language, style and boolean setters below write straight
            // to core and keep no local copy. Their getters therefore always reflect core.
            coreRouteParameters.setDirectionsDistanceUnits(value.coreUnitSystem)
        }

    /**
     * The language in which the directions are generated.
     */
    public var directionsLanguage: String
        get() = coreRouteParameters.getDirectionsLanguage()
        set(value) {
            coreRouteParameters.setDirectionsLanguage(value)
        }

    /**
     * The style to use for formatting the directions in the output route object.
     */
    public var directionsStyle: DirectionsStyle
        get() = DirectionsStyle.Factory.convertToPublic(coreRouteParameters.getDirectionsStyle())
        set(value) {
            coreRouteParameters.setDirectionsStyle(value.coreDirectionsStyle)
        }

    /**
     * A Boolean that reports whether to run in find best sequence mode, resequencing
     * the stops for optimal results.
     */
    public var findBestSequence: Boolean
        get() = coreRouteParameters.getFindBestSequence()
        set(value) {
            coreRouteParameters.setFindBestSequence(value)
        }

    /**
     * Local copy of the output spatial reference. The getter and setter both keep it in step with
     * core.
     */
    private var _outputSpatialReference: SpatialReference? = null
    /**
     * Spatial reference for the output geometry.
     * This can be set to null.
     */
    public var outputSpatialReference: SpatialReference?
        get() {
            // A null cache means core is asked. If core also returns null, the next read asks
            // again.
            val result = _outputSpatialReference?:SpatialReference.Factory.convertToPublic(
                    coreRouteParameters.getOutputSpatialReference()
                )
            // Stored even when null; that only leaves the cache empty.
            _outputSpatialReference = result
            return result
        }
        set(value) {
            // Cache is set before core is told. Setting null empties the cache, so the next read
            // goes back to core.
            _outputSpatialReference = value
            // A null value is passed to core as null.
            coreRouteParameters.setOutputSpatialReference(value?.coreSpatialReference)
        }
    /**
     * Used to ensure the first stop in the route will be preserved in its current position.
     */
    public var preserveFirstStop: Boolean
        get() = coreRouteParameters.getPreserveFirstStop()
        set(value) {
            coreRouteParameters.setPreserveFirstStop(value)
        }

    /**
     * Used to ensure the last stop in the route will be preserved in its current position.
     */
    public var preserveLastStop: Boolean
        get() = coreRouteParameters.getPreserveLastStop()
        set(value) {
            coreRouteParameters.setPreserveLastStop(value)
        }

    /**
     * A Boolean that determines if directions are generated and returned as part of
     * the operation results. When true, the resulting directions are accessible from
     * the [Route] objects in [RouteResult].
     */
    public var returnDirections: Boolean
        get() = coreRouteParameters.getReturnDirections()
        set(value) {
            coreRouteParameters.setReturnDirections(value)
        }
    /**
     * Reports whether or not point barriers should be output on the route.
     */
    public var returnPointBarriers: Boolean
        get() = coreRouteParameters.getReturnPointBarriers()
        set(value) {
            coreRouteParameters.setReturnPointBarriers(value)
        }
    /**
     * Reports whether polygon barriers should be output on the result.
     */
    public var returnPolygonBarriers: Boolean
        get() = coreRouteParameters.getReturnPolygonBarriers()
        set(value) {
            coreRouteParameters.setReturnPolygonBarriers(value)
        }
    /**
     * Reports whether polyline barriers should be output on the result.
     */
    public var returnPolylineBarriers: Boolean
        get() = coreRouteParameters.getReturnPolylineBarriers()
        set(value) {
            coreRouteParameters.setReturnPolylineBarriers(value)
        }
    /**
     * Reports whether the route information should be output.
     */
    public var returnRoutes: Boolean
        get() = coreRouteParameters.getReturnRoutes()
        set(value) {
            coreRouteParameters.setReturnRoutes(value)
        }
    /**
     * Reports whether stops should be output on the route.
     */
    public var returnStops: Boolean
        get() = coreRouteParameters.getReturnStops()
        set(value) {
            coreRouteParameters.setReturnStops(value)
        }
    /**
     * The type of geometry returned for the routes.
     */
    public var routeShapeType: RouteShapeType
        get() = RouteShapeType.Factory.convertToPublic(coreRouteParameters.getRouteShapeType())
        set(value) {
            coreRouteParameters.setRouteShapeType(value.coreRouteShapeType)
        }

    /**
     * Sets the search where expression on the specified source.
     *
     * @param[sourceName] The source name to apply expression to.
     * @param[searchWhereClause] The where clause expression to apply.
     */
    public fun setSearchWhereClause(
        sourceName: String,
        searchWhereClause: String
    ) {
        // Pass-through to core; nothing is stored locally, so the getter below always asks core.
        coreRouteParameters.setSearchWhereClause(sourceName, searchWhereClause)
    }

    /**
     * Gets the search where expression on the specified source.
     *
     * @param[sourceName] The source name to retrieve where clause on.
     * @return The where expression set for the source.
     */
    public fun getSearchWhereClause(sourceName: String): String {
        return coreRouteParameters.getSearchWhereClause(sourceName)
    }

    /**
     * Lazy cache for the start time. Only a non-null value read from core is stored.
     */
    private var _startTime: Instant? = null

    /**
     * The start time of the evaluated route, or null if none is set.
     */
    public var startTime: Instant?
        get() = _startTime ?: coreRouteParameters.getStartTime()?.getInstant()?.also {
            _startTime = it
        }
        set(value) {
            // The cache is replaced first. Null empties it, and later reads then query core again.
            _startTime = value
            // A null Instant becomes a null core date-time.
            coreRouteParameters.setStartTime(value?.getCoreDateTime())
        }
    /**
     * The travel mode to use for the network analysis. The travel mode allows an analysis
     * to use preset network settings. This can be set to null.
     */
    public var travelMode: TravelMode?
        get() = _travelMode ?: TravelMode.Factory.convertToPublic(
            coreRouteParameters.getTravelMode()
        ).also {
            // Only a non-null travel mode is cached. A null from core is asked for again on the
            // next read.
            _travelMode = it
        }
        set(value) {
            // Cache and core are updated together; null clears both.
            _travelMode = value
            coreRouteParameters.setTravelMode(value?.coreTravelMode)
        }

    /**
     * Declared below travelMode. Order does not matter because no initializer here reads
     * travelMode.
     */
    private var _travelMode: TravelMode? = null

    /**
     * Constructs a RouteParameters object with default initial values.
     */
    public constructor() : this(CoreRouteParameters())

    /**
     * Set the point barriers of this object from a feature table and query.
     *
     * @param[featureTable] The point barriers.
     * @param[queryParameters] The selection criteria.
     */
    public fun setPointBarriers(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ) {
        // Which features become barriers is decided by core from queryParameters. This class keeps
        // no copy, and the same applies to the other table-based setters below.
        coreRouteParameters.setPointBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable, queryParameters.coreQueryParameters
        )
    }

    /**
     * Set polygon barriers of this object from a feature table and query.
     *
     * @param[featureTable] The polygon barriers.
     * @param[queryParameters] The selection criteria.
     */
    public fun setPolygonBarriers(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ) {
        coreRouteParameters.setPolygonBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable, queryParameters.coreQueryParameters
        )
    }

    /**
     * Set polyline barriers of this object from a feature table and query.
     *
     * @param[featureTable] The polyline barriers.
     * @param[queryParameters] The selection criteria.
     */
    public fun setPolylineBarriers(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ) {
        coreRouteParameters.setPolylineBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable, queryParameters.coreQueryParameters
        )
    }

    /**
     * Set stops of this object from a feature table and query.
     *
     * @param[featureTable] The stops.
     * @param[queryParameters] The selection criteria.
     */
    public fun setStops(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters
    ) {
        coreRouteParameters.setStopsWithFeatureTable(
            featureTable.coreArcGISFeatureTable, queryParameters.coreQueryParameters
        )
    }


    /**
     * Replaces the point barriers with the given list of barriers.
     *
     * @param[pointBarriers] The new point barriers.
     */
    public fun setPointBarriers(pointBarriers: Iterable<PointBarrier>) {
        // Each list setter tags its vector with the element type that matches its items:
        // POINTBARRIER here, POLYGONBARRIER, POLYLINEBARRIER and STOP below.
        val vector = createCoreVector(pointBarriers, CoreElementType.POINTBARRIER)
        // Hands the new vector to core, which holds the barriers; nothing is cached on this side.
        coreRouteParameters.setPointBarriers(vector)
    }

    /**
     * Replaces the polygon barriers with the given list of barriers.
     *
     * @param[polygonBarriers] The new polygon barriers.
     */
    public fun setPolygonBarriers(polygonBarriers: Iterable<PolygonBarrier>) {
        val vector = createCoreVector(polygonBarriers, CoreElementType.POLYGONBARRIER)
        coreRouteParameters.setPolygonBarriers(vector)
    }

    /**
     * Replaces the polyline barriers with the given list of barriers.
     *
     * @param[lineBarriers] The new polyline barriers.
     */
    public fun setPolylineBarriers(lineBarriers: Iterable<PolylineBarrier>) {
        val vector = createCoreVector(lineBarriers, CoreElementType.POLYLINEBARRIER)
        coreRouteParameters.setPolylineBarriers(vector)
    }

    /**
     * Replaces the stops with the given list of stops.
     *
     * @param[stops] The new stops.
     */
    public fun setStops(stops: Iterable<Stop>) {
        val vector = createCoreVector(stops, CoreElementType.STOP)
        coreRouteParameters.setStops(vector)
    }

    /**
     * Clears the point barriers.
     */
    public fun clearPointBarriers() {
        // The clear methods only call core; no local cache exists for stops or barriers to reset.
        coreRouteParameters.clearPointBarriers()
    }

    /**
     * Clears the polygon barriers.
     */
    public fun clearPolygonBarriers() {
        coreRouteParameters.clearPolygonBarriers()
    }

    /**
     * Clears the polyline barriers.
     */
    public fun clearPolylineBarriers() {
        coreRouteParameters.clearPolylineBarriers()
    }

    /**
     * Clears the stops.
     */
    public fun clearStops() {
        coreRouteParameters.clearStops()
    }

    /**
     * Creates a clone of the RouteParameters object.
     */
    public fun clone(): RouteParameters =
        Factory.convertToPublic(coreRouteParameters.clone())!!

    /**
     * clone applies !! to this factory's result, so it must return a wrapper for any non-null core
     * object. The clone gets its own wrapper with empty caches.
     */
    internal object Factory : WrappingFactory<CoreRouteParameters, RouteParameters>(::RouteParameters)
}
