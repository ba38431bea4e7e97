package com.sytenix.tasks.networkanalysis

import com.sytenix.UnitSystem
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreRouteTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory

import java.time.Instant

/**
 * Represents task-specific information of a route task.
 */
public class RouteTaskInfo internal constructor(internal val coreRouteTaskInfo: CoreRouteTaskInfo) {
    /**
     * Wraps an existing core route task info in the public type through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreRouteTaskInfo, RouteTaskInfo>(::RouteTaskInfo)

    /**
     * Caches the public wrapper of the core cost attributes.
     */
    private lateinit var _costAttributes: MutableDictionaryImpl<String, CostAttribute>

    /**
     * Caches the public wrapper of the core output spatial reference.
     */
    private var _outputSpatialReference: SpatialReference? = null

    /**
     * Caches the public wrapper of the core restriction attributes.
     */
    private lateinit var _restrictionAttributes: MutableDictionaryImpl<String, RestrictionAttribute>

    /**
     * Caches the start time converted from the core date time.
     */
    private var _startTime: Instant? = null

    /**
     * Gets the names of network attributes to record the values of traversed
     * network elements when calculating the route.
     */
    public val accumulateAttributeNames: List<String>
        get() = coreRouteTaskInfo.accumulateAttributeNames.convertToPublic()

    /**
     * Gets the network attribute costs to use in performing analysis.
     */
    public val costAttributes: MutableMap<String, CostAttribute>
        get() {
            // Converted once on first read. Every later read returns that same map instance, so
            // callers share one map rather than getting a new one per read.
            if (!::_costAttributes.isInitialized) {
                _costAttributes = coreRouteTaskInfo.getCostAttributes().convertToPublic()
            }
            return _costAttributes
        }

    /**
     * Gets the name of the default [TravelMode] used in the analysis.
     */
    public val defaultTravelModeName: String
        get() = coreRouteTaskInfo.defaultTravelModeName

    /**
     * Gets the units to use for distances in directions.
     */
    public val directionsDistanceUnits: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreRouteTaskInfo.directionsDistanceUnits)

    /**
     * Gets the language to use for text in directions.
     */
    public val directionsLanguage: String
        get() = coreRouteTaskInfo.directionsLanguage

    /**
     * Gets the format to use for directions.
     */
    public val directionsStyle: DirectionsStyle
        get() = DirectionsStyle.Factory.convertToPublic(coreRouteTaskInfo.directionsStyle)

    /**
     * Gets the type of network directions returned in analysis results.
     */
    public val directionsSupport: NetworkDirectionsSupport
        get() = NetworkDirectionsSupport.Factory.convertToPublic(coreRouteTaskInfo.directionsSupport)

    /**
     * Gets whether the order of route stops may be changed from the order specified.
     */
    public val findBestSequence: Boolean
        get() = coreRouteTaskInfo.findBestSequence

    /**
     * Gets the maximum distance (search radius) used for locating stops.
     */
    public val maxLocatingDistance: Double
        get() = coreRouteTaskInfo.maxLocatingDistance

    /**
     * Gets the name of the network dataset used for analysis.
     */
    public val networkName: String
        get() = coreRouteTaskInfo.networkName

    /**
     * Gets output spatial reference.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreRouteTaskInfo.outputSpatialReference).also {
                // Only a non-null result is cached. A null output spatial reference is fetched and
                // converted again on every read. A non-null one is never refreshed from the core
                // object afterwards.
                _outputSpatialReference = it
            }

    /**
     * Gets whether the first stop of a route should be kept as the first stop.
     */
    public val preserveFirstStop: Boolean
        get() = coreRouteTaskInfo.preserveFirstStop

    /**
     * Gets whether the last stop of a route should be kept as the last stop.
     */
    public val preserveLastStop: Boolean
        get() = coreRouteTaskInfo.preserveLastStop

    /**
     * Gets the network attributes that will be used to prohibit travel
     * with respect to restriction attributes specified in the network.
     */
    public val restrictionAttributes: MutableMap<String, RestrictionAttribute>
        get() {
            // Same lazy, convert-once caching as cost attributes: the first read fixes the map
            // instance that all later reads return.
            if (!::_restrictionAttributes.isInitialized) {
                _restrictionAttributes = coreRouteTaskInfo.getRestrictionAttributes().convertToPublic()
            }
            return _restrictionAttributes
        }

    /**
     * Gets what route shape type should be returned.
     */
    public val routeShapeType: RouteShapeType
        get() = RouteShapeType.Factory.convertToPublic(coreRouteTaskInfo.routeShapeType)

    /**
     * Gets the time to start an analysis, or `null` if none is set.
     */
  public val startTime: Instant?
    get() = _startTime ?: (coreRouteTaskInfo.startTime?.instant).also {
      // Same caching rule as the output spatial reference: a null start time is re-read from the
      // core object on each access, while a non-null Instant is kept for good.
      _startTime = it
    }

    /**
     * Retrieves a list of supported languages for the directions output.
     */
    public val supportedLanguages: List<String>
        get() = coreRouteTaskInfo.supportedLanguages.convertToPublic()

    /**
     * Retrieves option values for network attributes used to prohibit travel
     * with respect to restriction attributes specified in the network.
     */
    public val supportedRestrictionUsageParameterValues: List<String>
        get() = coreRouteTaskInfo.supportedRestrictionUsageParameterValues.convertToPublic()

    /**
     * Retrieves whether or not the service supports rerouting.
     */
    public val supportsRerouting: Boolean
        get() = coreRouteTaskInfo.supportsRerouting

    /**
     * Retrieves a list of available [travelModes]
     * which may be used in calculating routes.
     */
    public val travelModes: List<TravelMode>
        get() = coreRouteTaskInfo.travelModes.convertToPublic()
}
