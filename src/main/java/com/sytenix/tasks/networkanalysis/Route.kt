package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreRoute
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A route contained in a [RouteResult], with its geometry, stops, directions and travel attributes.
 */
public class Route internal constructor(internal val coreRoute: CoreRoute) {

    /**
     * The directions maneuvers contained in this route.
     */
    public val directionManeuvers: List<DirectionManeuver>
        get() = coreRoute.directionManeuvers.convertToPublic()

    /**
     * Holds the converted end time after the first non-null read. A null from core is not stored,
     * so each read keeps asking core until an end time exists.
     */
    private var _endTime: Instant? = null

    /**
     * End time when navigating along this route, or null if there is none.
     */
    public val endTime: Instant?
        get() = _endTime ?: coreRoute.endTime?.getInstant()?.also {
            // Later reads then return this same Instant instead of converting again.
            _endTime = it
        }

    /**
     * The end time shift of this route.
     */
    public val endTimeShift: Double
        get() = coreRoute.endTimeShift

    /**
     * Same lazy cache as the end time. A null conversion result is not kept, so the next read
     * converts again.
     */
    private var _routeGeometry: Polyline? = null
    /**
     * The geometry of this route.
     */
    public val routeGeometry: Polyline?
        get() = _routeGeometry ?: Polyline.Factory.convertToPublic(coreRoute.routeGeometry).also {
            _routeGeometry = it
        }

    /**
     * The name of this route.
     */
    public val routeName: String
        get() = coreRoute.routeName

    /**
     * Lazy cache for the start time, with the same null handling as the end time.
     */
    private var _startTime: Instant? = null

    /**
     * Start time when navigating along this route, or null if there is none.
     */
    public val startTime: Instant?
        get() = _startTime ?: coreRoute.startTime?.getInstant()?.also {
            _startTime = it
        }

    /**
     * The start time shift of this route.
     */
    public val startTimeShift: Double
        get() = coreRoute.startTimeShift

    /**
     * The stop features contained in this route.
     */
    public val stops: List<Stop>
        get() = coreRoute.stops.convertToPublic()

    /**
     * The cost of traveling along this route for the given attribute.
     */
    public fun getCost(attributeName: String): Double {
        // The attribute name goes to core unchecked, and nothing here caches the cost.
        return coreRoute.getCost(attributeName)
    }

    /**
     * Total travel distance over this route.
     */
    public val totalLength: Double
        get() = coreRoute.totalLength

    /**
     * Total time to traverse this route.
     */
    public val totalTime: Double
        get() = coreRoute.totalTime

    /**
     * Total time spent traveling along this route.
     */
    public val travelTime: Double
        get() = coreRoute.travelTime

    /**
     * Time violated on time windows at stops.
     */
    public val violationTime: Double
        get() = coreRoute.violationTime

    /**
     * Time that must be spent waiting at stops.
     */
    public val waitTime: Double
        get() = coreRoute.waitTime

    /**
     * The constructor is internal, so code outside this module gets a Route only through this
     * factory.
     */
    internal object Factory : WrappingFactory<CoreRoute, Route>(
        ::Route
    )
}
