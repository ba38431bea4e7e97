package com.sytenix.location

import com.sytenix.internal.jni.CoreRouteTrackerLocationDataSource
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.navigation.RouteTracker

/**
 * The RouteTrackerLocationDataSource snaps locations to a route navigated by a route tracker.
 */
public class RouteTrackerLocationDataSource internal constructor(internal val coreRouteTrackerLocationDataSource: CoreRouteTrackerLocationDataSource, addToCache: Boolean) :
    LocationDataSource(coreRouteTrackerLocationDataSource) {

    /**
     * Create a RouteTrackerLocationDataSource where this data source is snapping the locations
     * of a [locationDataSource] to the [routeTracker]'s calculated route.
     * If the [locationDataSource] is not set, it will default to a [SystemLocationDataSource].
     */
    public constructor(routeTracker: RouteTracker, locationDataSource: LocationDataSource = SystemLocationDataSource()) : this (
        CoreRouteTrackerLocationDataSource(routeTracker.coreRouteTracker, locationDataSource.coreLocationDataSource), true
    ) {
        // Keeps a strong reference to the wrapped source for this object's lifetime. The default
        // argument is evaluated per call, so each call that omits it creates a new
        // SystemLocationDataSource.
        _locationDataSource = locationDataSource
    }

    /**
     * Stays null when the instance is built through the internal constructor.
     */
    private var _locationDataSource: LocationDataSource? = null

    init {
        // Only instances created with addToCache set are registered. The public constructor always
        // passes true.
        if (addToCache) {
            Factory.cache(coreRouteTrackerLocationDataSource, this)
        }
    }

    /**
     * Starts the RouteTrackerLocationDataSource.
     */
    override suspend fun onStart(): Result<Unit> = Result.success(Unit)

    /**
     * Stops the RouteTrackerLocationDataSource.
     */
    override suspend fun onStop() {
        // Do Nothing
    }

    /**
     * Produces wrappers from core route tracker sources through the internal constructor.
     */
    internal object Factory : WrapperCachingFactory<CoreRouteTrackerLocationDataSource, RouteTrackerLocationDataSource>(::RouteTrackerLocationDataSource)
}
