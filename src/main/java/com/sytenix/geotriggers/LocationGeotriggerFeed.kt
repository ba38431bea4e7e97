package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreLocationGeotriggerFeed
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.LocationDataSource

/**
 * GeotriggerFeed that uses a LocationDataSource as its source of locations.
 */
public class LocationGeotriggerFeed internal constructor(
    internal val coreLocationGeotriggerFeed: CoreLocationGeotriggerFeed
): GeotriggerFeed(coreLocationGeotriggerFeed) {

    /**
     * Constructs a LocationGeotriggerFeed with the provided LocationDataSource.
     * If no locationDataSource is provided, the core feed is created without one.
     */
    public constructor(
        locationDataSource: LocationDataSource? = null
    ): this(
            // A null source selects the no-argument core constructor instead of passing null
            // through.
            if (locationDataSource == null) CoreLocationGeotriggerFeed()
            else CoreLocationGeotriggerFeed(locationDataSource.coreLocationDataSource)
    ) {
        // Keep the caller's instance so the getter returns it instead of a new wrapper.
        _locationDataSource = locationDataSource
    }

    /**
     * The filter expression of this feed.
     */
    public var filter: ArcadeExpression?
        get() = _filter ?: ArcadeExpression.Factory.convertToPublic(coreLocationGeotriggerFeed.filter).also {
            // If the core has no filter, the cache stays null and the core is asked again on each
            // read.
            _filter = it
        }
        set(value) {
            // Cache and core are updated together so later reads match what was set; assigning
            // null clears both.
            _filter = value
            coreLocationGeotriggerFeed.filter = value?.coreArcadeExpression
        }
    private var _filter: ArcadeExpression? = null

    /**
     * The LocationDataSource that provides location updates.
     */
    public var locationDataSource: LocationDataSource?
        get() = _locationDataSource ?: LocationDataSource.Factory.convertToPublic(coreLocationGeotriggerFeed.locationDataSource).also {
            _locationDataSource = it
        }
        set(value) {
            _locationDataSource = value
            // Passing null clears the core source as well as the cached wrapper.
            coreLocationGeotriggerFeed.locationDataSource = value?.coreLocationDataSource
        }
    private var _locationDataSource: LocationDataSource? = null

    public object Factory: WrappingFactory<CoreLocationGeotriggerFeed, LocationGeotriggerFeed>(::LocationGeotriggerFeed)
}
