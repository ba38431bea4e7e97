/*
 * Wraps a core rerouting-parameters object, passing strategy and visitFirstStopOnStart straight
 * through while caching public wrappers for the route task, route parameters and network edge
 * geometries. The public constructor builds the core object from the given task and parameters and
 * seeds both caches with them; objects made via Factory start with empty caches, so getters
 * convert core values on first read. Setting networkEdgeGeometries updates cache and core
 * together.
 */
package com.sytenix.navigation

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.jni.CoreReroutingParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.networkanalysis.RouteParameters
import com.sytenix.tasks.networkanalysis.RouteTask

/**
 * Parameters for rerouting.
 */
public class ReroutingParameters internal constructor(
    internal val coreReroutingParameters: CoreReroutingParameters
) {

    /**
     * Creates ReroutingParameters using the specified routeTask and routeParameters.
     *
     * @param routeTask The route task
     * @param routeParameters The route parameters
     */
    public constructor(routeTask: RouteTask, routeParameters: RouteParameters) : this(
        CoreReroutingParameters(
            routeTask.coreRouteTask,
            routeParameters.coreRouteParameters
        )
    ) {
        // Seeding the caches makes routeTask and routeParameters return these same instances
        // instead of fresh wrappers converted from the core object.
        this._routeTask = routeTask
        this._routeParameters = routeParameters
    }

    /**
     * Network edge geometries.
     */
    private var _networkEdgeGeometries: ArcGISFeatureTable? = null
    public var networkEdgeGeometries: ArcGISFeatureTable?
        get() {
            // A null cache, including after null is assigned, converts from the core table again
            // on each read.
            if (_networkEdgeGeometries == null) {
                _networkEdgeGeometries = ArcGISFeatureTable.Factory.convertToPublic(coreReroutingParameters.networkEdgeGeometries)
            }
            return _networkEdgeGeometries
        }
        set(value) {
            this._networkEdgeGeometries = value
            // Assigning null clears the core table as well as the cache.
            coreReroutingParameters.networkEdgeGeometries = value?.coreArcGISFeatureTable
        }

    /**
     * The route parameters.
     */
    private var _routeParameters: RouteParameters? = null
    public val routeParameters: RouteParameters
        get() {
            if (_routeParameters == null) {
                _routeParameters = RouteParameters.Factory.convertToPublic(coreReroutingParameters.routeParameters)
            }
            // The !! throws if the conversion yielded null.
            return _routeParameters!!
        }

    /**
     * The route task.
     */
    private var _routeTask: RouteTask? = null
    public val routeTask: RouteTask
        get() {
            if (_routeTask == null) {
                _routeTask = RouteTask.Factory.convertToPublic(coreReroutingParameters.routeTask)
            }
            return _routeTask!!
        }

    /**
     * The strategy used to calculate a new route.
     */
    public var strategy: ReroutingStrategy
        get() = ReroutingStrategy.Factory.convertToPublic(coreReroutingParameters.strategy)
        set(value) {
            // Strategy has no cache; each read converts the core value back to one of the sealed
            // singleton objects.
            coreReroutingParameters.strategy = value.coreReroutingStrategy
        }

    /**
     * Visit the first stop at the start of the navigation.
     */
    public var visitFirstStopOnStart: Boolean
        get() = coreReroutingParameters.visitFirstStopOnStart
        set(value) {
            coreReroutingParameters.visitFirstStopOnStart = value
        }

    /**
     * Wraps an existing core object through the internal constructor, so all three caches start
     * empty.
     */
    internal object Factory :
        WrappingFactory<CoreReroutingParameters, ReroutingParameters>(::ReroutingParameters)
}
