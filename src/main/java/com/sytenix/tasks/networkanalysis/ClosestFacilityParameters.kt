/*
 * Wraps a native closest-facility parameters object and exposes its inputs and options as Kotlin
 * members that forward to it. Facilities, incidents and the three barrier kinds can each be
 * supplied in two ways: from a feature table filtered by query parameters, or from an in-memory
 * collection packed into a typed native vector. Each of these kinds can also be cleared. Most
 * scalar and enum-like properties go to the native object on every get and set. The attribute-name
 * list, output spatial reference, start time and travel mode keep a Kotlin-side cache, and the
 * setters of the last three refresh that cache together with the native value.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.UnitSystem
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreClosestFacilityParameters
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

public class ClosestFacilityParameters internal constructor(
    internal val coreClosestFacilityParameters: CoreClosestFacilityParameters
) {
    /**
     * Passes the native handles of the table and query so the native side selects the features
     * itself; the Iterable overload further down covers features already held in memory.
     */
    public fun setFacilities(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setFacilitiesWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    public fun setIncidents(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setIncidentsWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    public fun setPointBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setPointBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    public fun setPolygonBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setPolygonBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    public fun setPolylineBarriers(featureTable: ArcGISFeatureTable, queryParameters: QueryParameters) {
        coreClosestFacilityParameters.setPolylineBarriersWithFeatureTable(
            featureTable.coreArcGISFeatureTable,
            queryParameters.coreQueryParameters
        )
    }

    /**
     * Each collection setter tags its vector with its own element type (FACILITY, INCIDENT,
     * POINTBARRIER, POLYGONBARRIER, POLYLINEBARRIER), so a setter copied for a new kind needs its
     * tag changed too.
     */
    public fun setFacilities(facilities: Iterable<Facility>) {
        coreClosestFacilityParameters.setFacilities(
            facilities.createCoreVector(CoreElementType.FACILITY)
        )
    }

    public fun setIncidents(incidents: Iterable<Incident>) {
        coreClosestFacilityParameters.setIncidents(
            incidents.createCoreVector(CoreElementType.INCIDENT)
        )
    }

    public fun setPointBarriers(pointBarriers: Iterable<PointBarrier>) {
        coreClosestFacilityParameters.setPointBarriers(
            pointBarriers.createCoreVector(CoreElementType.POINTBARRIER)
        )
    }

    public fun setPolygonBarriers(polygonBarriers: Iterable<PolygonBarrier>) {
        coreClosestFacilityParameters.setPolygonBarriers(
            polygonBarriers.createCoreVector(CoreElementType.POLYGONBARRIER)
        )
    }

    public fun setPolylineBarriers(lineBarriers: Iterable<PolylineBarrier>) {
        coreClosestFacilityParameters.setPolylineBarriers(
            lineBarriers.createCoreVector(CoreElementType.POLYLINEBARRIER)
        )
    }

    /**
     * Each clear method forwards to the matching native clear call and touches only its own input
     * kind.
     */
    public fun clearFacilities() {
        coreClosestFacilityParameters.clearFacilities()
    }

    public fun clearIncidents() {
        coreClosestFacilityParameters.clearIncidents()
    }

    public fun clearPointBarriers() {
        coreClosestFacilityParameters.clearPointBarriers()
    }

    public fun clearPolygonBarriers() {
        coreClosestFacilityParameters.clearPolygonBarriers()
    }

    public fun clearPolylineBarriers() {
        coreClosestFacilityParameters.clearPolylineBarriers()
    }

    /**
     * Clones the native object and wraps the copy through Factory; the !! throws
     * NullPointerException if that conversion yields null.
     */
    public fun clone(): ClosestFacilityParameters =
        Factory.convertToPublic(
            coreClosestFacilityParameters.clone()
        )!!

    /**
     * Holds the converted attribute-name list after the first read, so later reads return the same
     * list object.
     */
    private var _accumulateAttributeNames: MutableListImpl<String>? = null
    /**
     * There is no setter, so callers change the names by editing the mutable list returned here,
     * which is converted from the native list on first access and then cached.
     */
    public val accumulateAttributeNames: MutableList<String>
        get() = _accumulateAttributeNames ?: run {
            (coreClosestFacilityParameters.accumulateAttributeNames).convertToPublic<String>().also {
                _accumulateAttributeNames = it
            }
        }
    /**
     * Read and written straight through to the native object on every access, with no Kotlin-side
     * copy kept.
     */
    public var defaultImpedanceCutoff: Double
        get() = coreClosestFacilityParameters.defaultImpedanceCutoff
        set(value) {
            coreClosestFacilityParameters.defaultImpedanceCutoff = value
        }
    public var defaultTargetFacilityCount: Int
        get() = coreClosestFacilityParameters.defaultTargetFacilityCount
        set(value) {
            coreClosestFacilityParameters.defaultTargetFacilityCount = value
        }
    /**
     * Enum-like values (units, directions style, route shape, start-time usage, travel direction)
     * are converted through their factories on every get and set.
     */
    public var directionsDistanceUnits: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreClosestFacilityParameters.directionsDistanceUnits)
        set(value) {
            coreClosestFacilityParameters.directionsDistanceUnits = (value).coreUnitSystem
        }
    public var directionsLanguage: String
        get() = coreClosestFacilityParameters.directionsLanguage
        set(value) {
            coreClosestFacilityParameters.directionsLanguage = value
        }
    public var directionsStyle: DirectionsStyle
        get() = DirectionsStyle.Factory.convertToPublic(coreClosestFacilityParameters.directionsStyle)
        set(value) {
            coreClosestFacilityParameters.directionsStyle = (value).coreDirectionsStyle
        }
    /**
     * Cache for outputSpatialReference; while it is null, the next read converts from the native
     * object again.
     */
    private var _outputSpatialReference: SpatialReference? = null
    public var outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference ?: run {
            SpatialReference.Factory.convertToPublic(coreClosestFacilityParameters.outputSpatialReference).also {
                _outputSpatialReference = it
            }
        }
        set(value) {
            // Updating the cache and the native field together lets later reads return the same
            // object that was assigned; assigning null clears the cache and sends null to the
            // native side.
            _outputSpatialReference = value
            coreClosestFacilityParameters.outputSpatialReference = value?.coreSpatialReference
        }
    public var returnDirections: Boolean
        get() = coreClosestFacilityParameters.returnDirections
        set(value) {
            coreClosestFacilityParameters.returnDirections = value
        }
    public var returnPointBarriers: Boolean
        get() = coreClosestFacilityParameters.returnPointBarriers
        set(value) {
            coreClosestFacilityParameters.returnPointBarriers = value
        }
    public var returnPolygonBarriers: Boolean
        get() = coreClosestFacilityParameters.returnPolygonBarriers
        set(value) {
            coreClosestFacilityParameters.returnPolygonBarriers = value
        }
    public var returnPolylineBarriers: Boolean
        get() = coreClosestFacilityParameters.returnPolylineBarriers
        set(value) {
            coreClosestFacilityParameters.returnPolylineBarriers = value
        }
    public var returnRoutes: Boolean
        get() = coreClosestFacilityParameters.returnRoutes
        set(value) {
            coreClosestFacilityParameters.returnRoutes = value
        }
    public var routeShapeType: RouteShapeType
        get() = RouteShapeType.Factory.convertToPublic(coreClosestFacilityParameters.routeShapeType)
        set(value) {
            coreClosestFacilityParameters.routeShapeType = (value).coreRouteShapeType
        }

    /**
     * Where clauses are stored per source name, so this getter and the setter below each act on
     * the clause for one source only.
     */
    public fun getSearchWhereClause(sourceName: String): String =
        coreClosestFacilityParameters.getSearchWhereClause(sourceName)

    public fun setSearchWhereClause(sourceName: String, searchWhereClause: String) {
        coreClosestFacilityParameters.setSearchWhereClause(sourceName, searchWhereClause)
    }

    private var _startTime: Instant? = null
    /**
     * On first read the native date-time is converted to an Instant, or gives null through the
     * safe call when the native value is null; a null result is not cached.
     */
    public var startTime: Instant?
        get() = _startTime ?: run {
            (coreClosestFacilityParameters.startTime)?.getInstant().also {
                _startTime = it
            }
        }
        set(value) {
            _startTime = value
            // Converts the Instant to the native date-time via coreDateTime, or passes null when
            // cleared.
            coreClosestFacilityParameters.startTime = value?.coreDateTime
        }
    public var startTimeUsage: StartTimeUsage
        get() = StartTimeUsage.Factory.convertToPublic(coreClosestFacilityParameters.startTimeUsage)
        set(value) {
            coreClosestFacilityParameters.startTimeUsage = (value).coreStartTimeUsage
        }
    public var travelDirection: TravelDirection
        get() = TravelDirection.Factory.convertToPublic(coreClosestFacilityParameters.travelDirection)
        set(value) {
            coreClosestFacilityParameters.travelDirection = (value).coreTravelDirection
        }
    /**
     * Cache for travelMode, using the same lazy read and write-through setter as the spatial
     * reference and start time.
     */
    private var _travelMode: TravelMode? = null
    public var travelMode: TravelMode?
        get() = _travelMode ?: run {
            TravelMode.Factory.convertToPublic(coreClosestFacilityParameters.travelMode).also {
                _travelMode = it
            }
        }
        set(value) {
            _travelMode = value
            coreClosestFacilityParameters.travelMode = value?.coreTravelMode
        }

    /**
     * Builds public wrappers from native parameter objects with the internal constructor; clone
     * goes through it.
     */
    public object Factory : WrappingFactory<CoreClosestFacilityParameters, ClosestFacilityParameters>(
        ::ClosestFacilityParameters
    )
}

/**
 * Exposes the native object as a generic CoreElement for code that handles elements of any type.
 */
public val ClosestFacilityParameters.coreElementForClosestFacilityParameters: CoreElement
    get() = CoreElement.fromClosestFacilityParameters(coreClosestFacilityParameters)
