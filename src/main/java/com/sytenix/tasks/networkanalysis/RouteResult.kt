package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRouteResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The results or outputs of route tasks.
 */
public class RouteResult internal constructor(internal val coreRouteResult: CoreRouteResult) {

    /**
     * The language used in preparing the directions for the route.
     */
    public val directionsLanguage: String
        get() = coreRouteResult.directionsLanguage

    /**
     * The messages resulting from the operation.
     */
    public val messages: List<String>
        get() = coreRouteResult.messages.convertToPublic()

    /**
     * The point barrier features.
     */
    public val pointBarriers: List<PointBarrier>
        get() = coreRouteResult.pointBarriers.convertToPublic()

    /**
     * The polygon barrier features.
     */
    public val polygonBarriers: List<PolygonBarrier>
        get() = coreRouteResult.polygonBarriers.convertToPublic()

    /**
     * The polyline barrier features.
     */
    public val polylineBarriers: List<PolylineBarrier>
        get() = coreRouteResult.polylineBarriers.convertToPublic()

    /**
     * The routes found.
     */
    public val routes: List<Route>
        get() = coreRouteResult.routes.convertToPublic()

    /**
     * Every list property above converts the core collection on each read. Nothing is cached in
     * this class, so two reads give two separate lists.
     */
    internal object Factory : WrappingFactory<CoreRouteResult, RouteResult>(
        ::RouteResult
    )
}
