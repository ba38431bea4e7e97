package com.sytenix.navigation

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTrackingStatus
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.location.Location
import com.sytenix.tasks.networkanalysis.RouteResult

/**
 * TrackingStatus holds navigation information such as the current maneuver, the progress along the route, maneuver
 * and destination, and the tracked locations.
 */
public class TrackingStatus internal constructor(
    internal val coreTrackingStatus: CoreTrackingStatus,
    addToCache: Boolean
) {

    /**
     * When addToCache is true, this wrapper is stored in Factory's cache under its core status.
     * Factory decides the flag, because it supplies both constructor arguments.
     */
    init {
        if (addToCache) {
            Factory.cache(coreTrackingStatus, this)
        }
    }

    /**
     * Read from the core on every access, like the other Int and Boolean properties here.
     */
    public val currentManeuverIndex: Int
        get() = coreTrackingStatus.currentManeuverIndex

    /**
     * The cached wrappers below are created lazily on first read. Each getter uses !!, so it
     * throws a NullPointerException if the core returns null for that value.
     */
    private var _destinationProgress: TrackingProgress? = null

    public val destinationProgress: TrackingProgress
        get() {
            return _destinationProgress ?: run {
                TrackingProgress.Factory.convertToPublic(coreTrackingStatus.destinationProgress)!!.also {
                    _destinationProgress = it
                }
            }
        }

    /**
     * Converted on every read and never cached, unlike the progress and location wrappers.
     */
    public val destinationStatus: DestinationStatus
        get() = DestinationStatus.Factory.convertToPublic(coreTrackingStatus.destinationStatus)

    private var _displayLocation: Location? = null

    /** The location to display. */
    public val displayLocation: Location
        get() {
            return _displayLocation ?: run {
                Location.Factory.convertToPublic(coreTrackingStatus.displayLocation)!!.also {
                    _displayLocation = it
                }
            }
        }

    /**
     * displayLocation and locationOnRoute are separate values, each cached in its own field.
     */
    private var _locationOnRoute: Location? = null

    /**
     * The location on the route.
     */
    public val locationOnRoute: Location
        get() {
            return _locationOnRoute ?: run {
                Location.Factory.convertToPublic(coreTrackingStatus.locationOnRoute)!!.also {
                    _locationOnRoute = it
                }
            }
        }

    private var _maneuverProgress: TrackingProgress? = null

    /** The progress tracking navigation for the current maneuver. */
    public val maneuverProgress: TrackingProgress
        get() {
            return _maneuverProgress ?: run {
                TrackingProgress.Factory.convertToPublic(coreTrackingStatus.maneuverProgress)!!.also {
                    _maneuverProgress = it
                }
            }
        }

    public val remainingDestinationCount: Int
        get() = coreTrackingStatus.remainingDestinationCount

    private var _routeProgress: TrackingProgress? = null

    /** The progress tracking navigation along the current route. */
    public val routeProgress: TrackingProgress
        get() {
            return _routeProgress ?: run {
                TrackingProgress.Factory.convertToPublic(coreTrackingStatus.routeProgress)!!.also {
                    _routeProgress = it
                }
            }
        }

    private var _routeResult: RouteResult? = null

    /**
     * The RouteResult of the current route.
     */
    public val routeResult: RouteResult
        get() {
            // The route result is wrapped once and kept, so reads share one RouteResult instance.
            return _routeResult ?: run {
                RouteResult.Factory.convertToPublic(coreTrackingStatus.routeResult)!!.also {
                    _routeResult = it
                }
            }
        }

    /**
     * The list of stop indices along the route for the next destination.
     */
    public val stopIndexesAtNextDestination: List<Int>
        get() = coreTrackingStatus.stopIndexesAtNextDestination.convertToPublic()

    /**
     * Whether the current location is approaching the final destination.
     */
    public val isApproachingFinalDestination: Boolean
        get() = coreTrackingStatus.approachingFinalDestination

    /**
     * Whether a route is currently being calculated.
     */
    public val isCalculatingRoute: Boolean
        get() = coreTrackingStatus.isRouteCalculating

    /**
     * Whether the location is on the route that is being navigated.
     */
    public val isOnRoute: Boolean
        get() = coreTrackingStatus.isOnRoute

    /**
     * A caching factory, unlike the factories of the nested progress and distance types.
     */
    public object Factory : WrapperCachingFactory<CoreTrackingStatus, TrackingStatus>(::TrackingStatus)
}
