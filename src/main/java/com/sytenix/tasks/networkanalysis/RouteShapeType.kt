package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreRouteShapeType

/**
 * A route shape type represents the geometry returned for the features of the route
 * analysis. See [RouteParameters.routeShapeType].
 */
public sealed class RouteShapeType(internal val coreRouteShapeType: CoreRouteShapeType) {
    /**
     * No geometry is returned.
     */
    public object None : RouteShapeType(coreRouteShapeType = CoreRouteShapeType.NONE)

    /**
     * Straight line geometry is returned.
     */
    public object StraightLine : RouteShapeType(coreRouteShapeType = CoreRouteShapeType.STRAIGHTLINE)

    /**
     * The true shape of the route is returned, with measures.
     */
    public object TrueShapeWithMeasures : RouteShapeType(coreRouteShapeType = CoreRouteShapeType.TRUESHAPEWITHMEASURES)

    /**
     * Maps core values back to the singleton objects, so callers can compare shape types by
     * identity.
     */
    public object Factory {
        /**
         * Creates a route shape type object from a core route shape type.
         *
         * @param coreRouteShapeType The core route shape type.
         * @return The corresponding route shape type object.
         */
        public fun convertToPublic(coreRouteShapeType: CoreRouteShapeType): RouteShapeType =
            when(coreRouteShapeType) {
                // The when has no else branch. A new core value stops compilation until a branch
                // is added here.
                CoreRouteShapeType.NONE -> None
                CoreRouteShapeType.STRAIGHTLINE -> StraightLine
                CoreRouteShapeType.TRUESHAPEWITHMEASURES -> TrueShapeWithMeasures
            }
    }
}
