package com.sytenix.navigation

import com.sytenix.geometry.Polygon
import com.sytenix.geometry.Polyline
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRouteTrackerLogger
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A logger for the tracking updates of a [RouteTracker], with support for geodatabase logging.
 */
public class RouteTrackerLogger internal constructor(
    internal val coreRouteTrackerLogger: CoreRouteTrackerLogger
) {

    /**
     * Creates a new core logger bound to the tracker's core object, so the public tracker and the
     * logger share one native tracker. Logging output goes under folder.
     */
    internal constructor(
        routeTracker: RouteTracker,
        folder: String
    ) : this(CoreRouteTrackerLogger(routeTracker.coreRouteTracker, folder))

    /**
     * The path to the baseline geodatabase used by geodatabase logging.
     */
    internal var baselineDatabasePath: String
        get() = coreRouteTrackerLogger.baselineDatabasePath
        set(value) {
            coreRouteTrackerLogger.baselineDatabasePath = value
        }

    /**
     * The buffer polygons of the logger.
     */
    internal val featureBuffer: List<Polygon>
        get() = coreRouteTrackerLogger.featureBuffer.convertToPublic()

    /**
     * The cached polylines of the logger.
     */
    internal val featureCache: List<Polyline>
        get() = coreRouteTrackerLogger.featureCache.convertToPublic()

    /**
     * Holds the wrapper once it has been read or set. It is never cleared, so later changes made
     * only on the core side are not seen through this property.
     */
    private var _locationsSpatialReference: SpatialReference? = null

    /**
     * The spatial reference of the logged locations.
     */
    internal var locationsSpatialReference: SpatialReference
        get() {
            // On first read, wraps the core spatial reference and keeps it. Every later read
            // returns that same instance.
            return _locationsSpatialReference ?: run {
                // The !! throws a NullPointerException if the core logger reports no spatial
                // reference.
                SpatialReference.Factory.convertToPublic(
                    coreRouteTrackerLogger.locationsSpatialReference
                )!!
                    .also { _locationsSpatialReference = it }
            }
        }
        set(value) {
            // The cache is updated before the core, so the getter returns the very object passed
            // in rather than a rewrapped copy. If the core assignment throws, the cache still
            // holds the new value.
            _locationsSpatialReference = value
            coreRouteTrackerLogger.locationsSpatialReference = value.coreSpatialReference
        }

    /** User defined name for the current session */
    internal var sessionName: String
        get() = coreRouteTrackerLogger.sessionName
        set(value) {
            coreRouteTrackerLogger.sessionName = value
        }

    internal val isFeatureQueryInProgress: Boolean
        get() = coreRouteTrackerLogger.isFeatureQueryInProgress

    internal val isRerouteTaskInProgress: Boolean
        get() = coreRouteTrackerLogger.isRerouteTaskInProgress

    /**
     * Starts geodatabase logging.
     */
    public fun startGeodatabaseLogging() {
        coreRouteTrackerLogger.startGeodatabaseLogging()
    }

    /**
     * Stops geodatabase logging.
     */
    public fun stopGeodatabaseLogging() {
        coreRouteTrackerLogger.stopGeodatabaseLogging()
    }

    /**
     * Wraps an existing core logger. Unlike TrackingStatus.Factory, it adds no cache entry.
     */
    public object Factory :
        WrappingFactory<CoreRouteTrackerLogger, RouteTrackerLogger>(::RouteTrackerLogger)
}
