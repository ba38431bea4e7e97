package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreStop
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory

import java.time.Instant

/**
 * Represents a break in a route where a travel begins, ends, or stops for a time. Examples of stops include
 * 1. delivery location in vehicle routing problem | travelling salesman problem
 * 2. start or end point of the route | barrier point | transit mode | origin | destination in a best route
 * analysis
 * 3. incidents in the find closest facility
 */
public class Stop internal constructor(
    internal val coreStop: CoreStop
) {
    // Public wrappers created on first access and reused afterwards.
    private var _arrivalTime: Instant? = null
    /**
     * Each field doubles as a cache and a "not yet read" marker through null. A value that is null
     * in core is fetched again on every access.
     */
    private var _departureTime: Instant? = null
    private var _geometry: Point? = null
    private var _networkLocation: NetworkLocation? = null
    private var _timeWindowEnd: Instant? = null
    private var _timeWindowStart: Instant? = null

    /**
     *  The additional cost added to the cumulative impedance upon arrival at the stop.
     *
     *  @param attributeName Name of the cost attribute.
     */
    public fun getAddedCost(attributeName: String): Double {
        // The cost is looked up by attribute name in core each time. Nothing is cached for it
        // here.
        return coreStop.getAddedCost(attributeName)
    }

    /**
     * The position of the vehicle relative to the stop when the vehicle arrives at the stop.
     */
    public val arrivalCurbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreStop.arrivalCurbApproach)

    /**
     * Time of arrival at the stop.
     */
    public val arrivalTime: Instant?
        get() {
            // Once arrival time is cached as non-null, later changes in coreStop are not reflected
            // by this getter.
            if (_arrivalTime == null) {
                _arrivalTime = coreStop.arrivalTime?.instant
            }
            return _arrivalTime
        }

    /**
     * The time difference between the time of arrival at the stop and the time window
     * that was used to assign arrival time.
     */
    public val arrivalTimeShift: Double
        get() = coreStop.arrivalTimeShift

    /**
     *  The total network cost accumulated up to the stop along the route in the specified network attribute.
     *
     *  @param attributeName Name of the cost attribute.
     */
    public fun getCumulativeCost(attributeName: String): Double {
        return coreStop.getCumulativeCost(attributeName)
    }

    /**
     * The position of the vehicle relative to the stop.
     */
    public var curbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreStop.curbApproach)
        set(value) {
            // Only the core enum is stored. The getter converts it back to the public singleton on
            // each read.
            coreStop.curbApproach = value.coreCurbApproach
        }

    /**
     * Traffic direction at the point the stop is located at with respect to North in degrees.
     */
    public var currentBearing: Double
        get() = coreStop.currentBearing
        set(value) {
            coreStop.currentBearing = value
        }

    /**
     * Tolerance of the stop's bearing allowed for fitting it to a network location.
     */
    public var currentBearingTolerance: Double
        get() = coreStop.currentBearingTolerance
        set(value) {
            coreStop.currentBearingTolerance = value
        }

    /**
     * The position of the vehicle relative to the stop when the vehicle departs from the stop.
     */
    public val departureCurbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreStop.departureCurbApproach)

    /**
     * Time of departure at the stop, that is, vehicle leaves the stop.
     */
    public val departureTime: Instant?
        get() {
            // This uses the same cache rule as arrivalTime: it is read from core until a non-null
            // value is obtained, then fixed.
            if (_departureTime == null) {
                _departureTime = coreStop.departureTime?.instant
            }
            return _departureTime
        }

    /**
     * The time difference between the time of departure at the stop and the time window
     * that was used to assign departure time.
     */
    public val departureTimeShift: Double
        get() = coreStop.departureTimeShift

    /**
     * The distance from the stop's coordinates to its located position on the underlying network.
     */
    public val distanceToNetworkLocation: Double
        get() = coreStop.distanceToNetworkLocation

    /**
     * The geometry of the stop.
     */
    public var geometry: Point?
        get() {
            // A cached Point is returned as is. A value set through the setter comes back as the
            // same instance, without a round trip through core.
            return _geometry
                ?: Point.Factory.convertToPublic(coreStop.geometry).also { _geometry = it }
        }
        set(value) {
            // Cache and core are updated together, so the cached value never disagrees with the
            // core geometry. Setting null clears both, and the next read converts from core again.
            _geometry = value
            coreStop.geometry = value?.corePoint
        }

    /**
     * Indicates whether the stop is located on the underlying network.
     */
    public val locationStatus: LocationStatus
        get() = LocationStatus.Factory.convertToPublic(coreStop.locationStatus)

    /**
     * The identifier of the stop displayed in the route analysis output.
     */
    public var name: String
        get() = coreStop.name
        set(value) {
            coreStop.name = value
        }

    /**
     * Latency associated with the navigation to the stop.
     */
    public var navigationLatency: Double
        get() = coreStop.navigationLatency
        set(value) {
            coreStop.navigationLatency = value
        }

    /**
     * Speed of the vehicle while navigating to the stop.
     */
    public var navigationSpeed: Double
        get() = coreStop.navigationSpeed
        set(value) {
            coreStop.navigationSpeed = value
        }

    /**
     * Location of the stop on the underlying network when calculating the analysis.
     */
    public var networkLocation: NetworkLocation?
        get() {
            // This follows the same caching rule as geometry: a set instance is returned
            // unchanged, and a null cache triggers a fresh conversion from core.
            return _networkLocation
                ?: NetworkLocation.Factory.convertToPublic(coreStop.networkLocation).also { _networkLocation = it }
        }
        set(value) {
            // Both the cache and the core location are written, so the getter and the solver see
            // the same value. Null clears both.
            _networkLocation = value
            coreStop.networkLocation = value?.coreNetworkLocation
        }

    /**
     *  The name of the route to which the stop belongs.
     */
    public var routeName: String
        get() = coreStop.routeName
        set(value) {
            coreStop.routeName = value
        }

    /**
     * The order of visit to the stop in the context of the route that it is part of.
     */
    public val sequence: Int
        get() = coreStop.sequence

    /**
     * The identification number of the stop.
     */
    public var stopId: Int
        get() = coreStop.stopId
        set(value) {
            coreStop.stopId = value
        }

    /**
     * The type of the stop.
     */
    public var stopType: StopType
        get() = StopType.Factory.convertToPublic(coreStop.stopType)
        set(value) {
            coreStop.stopType = value.coreStopType
        }

    /**
     * The maximum time that the vehicle has to visit the stop.
     */
    public var timeWindowEnd: Instant?
        get() {
            // The getter reads from core only while the cache is null. The setter below keeps the
            // cache in step.
            if (_timeWindowEnd == null) {
                _timeWindowEnd = coreStop.timeWindowEnd?.instant
            }
            return _timeWindowEnd
        }
        set(value) {
            // The cache must be written along with core. Otherwise a previously cached Instant
            // would keep being returned after this set.
            _timeWindowEnd = value
            coreStop.timeWindowEnd = value?.coreDateTime
        }

    /**
     * The minimum time that the vehicle has to visit the stop.
     */
    public var timeWindowStart: Instant?
        get() {
            // This uses the same cache rule as timeWindowEnd.
            if (_timeWindowStart == null) {
                _timeWindowStart = coreStop.timeWindowStart?.instant
            }
            return _timeWindowStart
        }
        set(value) {
            // Cache and core are kept together, as in timeWindowEnd. Null clears both the start
            // bound and the cache.
            _timeWindowStart = value
            coreStop.timeWindowStart = value?.coreDateTime
        }

    /**
     * How late or early the vehicle arrived at the stop compared to the time window of the stop.
     */
    public val violationTime: Double
        get() = coreStop.violationTime

    /**
     *  Time during the route that the vehicle spends waiting at the stop.
     */
    public val waitTime: Double
        get() = coreStop.waitTime

    /**
     * Applies an additional cost to arrive at the stop.
     *
     * @param attributeName Name of the cost attribute.
     * @param addedCost Additional added cost.
     */
    public fun setAddedCost(attributeName: String, addedCost: Double) {
        // The added cost is stored in core under attributeName. getAddedCost reads it back with
        // the same name.
        coreStop.setAddedCost(attributeName, addedCost)
    }

    /**
     * Constructor of a new stop from a given [Point].
     */
    public constructor(point: Point) : this(CoreStop(point.corePoint))

    /**
     * Creates a copy of the stop.
     */
    public fun clone(): Stop {
        // The factory returns a nullable wrapper, and !! makes a null clone from core throw
        // NullPointerException. The copy gets fresh, empty caches.
        return Factory.convertToPublic(coreStop.clone())!!
    }

    /**
     * A Factory to create the [Stop].
     */
    internal object Factory : WrappingFactory<CoreStop, Stop>(::Stop)
}
