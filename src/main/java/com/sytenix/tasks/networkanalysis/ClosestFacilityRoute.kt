/*
 * Presents a closest-facility route held by a native core object as read-only Kotlin properties.
 * Numeric reads go straight to the core, while curb approaches, maneuvers, geometry and times are
 * converted into public types. Times and geometry are kept after their first non-null conversion,
 * so later reads skip the core.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreClosestFacilityRoute
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

public class ClosestFacilityRoute internal constructor(
    internal val coreClosestFacilityRoute: CoreClosestFacilityRoute
) {
    // Wrapped values are cached once they have been converted.
    private var _endTime: Instant? = null
    /**
     * Like the other cache fields, this stays null when the core returns null, so such reads query
     * the core again.
     */
    private var _routeGeometry: Polyline? = null
    private var _startTime: Instant? = null

    /**
     * The attribute name is passed unchanged to the core, which computes the cost.
     */
    public fun getCost(attributeName: String): Double = coreClosestFacilityRoute.getCost(attributeName)
    public fun getArrivalCurbApproach(): CurbApproach? = CurbApproach.Factory.convertToPublic(coreClosestFacilityRoute.getArrivalCurbApproach())
    public fun getDepartureCurbApproach(): CurbApproach? = CurbApproach.Factory.convertToPublic(coreClosestFacilityRoute.getDepartureCurbApproach())
    /**
     * Not cached: each read converts the core list again.
     */
    public val directionManeuvers: List<DirectionManeuver>
        get() = coreClosestFacilityRoute.directionManeuvers.convertToPublic()
    public val endTime: Instant?
        get() = _endTime ?: coreClosestFacilityRoute.endTime?.getInstant().also { _endTime = it }
    public val endTimeShift: Double
        get() = coreClosestFacilityRoute.endTimeShift
    public val routeGeometry: Polyline?
        get() = _routeGeometry ?: Polyline.Factory.convertToPublic(coreClosestFacilityRoute.routeGeometry).also { _routeGeometry = it }
    public val startTime: Instant?
        get() = _startTime ?: coreClosestFacilityRoute.startTime?.getInstant().also { _startTime = it }
    public val startTimeShift: Double
        get() = coreClosestFacilityRoute.startTimeShift
    public val totalLength: Double
        get() = coreClosestFacilityRoute.totalLength
    public val totalTime: Double
        get() = coreClosestFacilityRoute.totalTime
    public val travelTime: Double
        get() = coreClosestFacilityRoute.travelTime

    /**
     * Lets internal code wrap an existing core route through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreClosestFacilityRoute, ClosestFacilityRoute>(::ClosestFacilityRoute)
}
