package com.sytenix.mapping

import com.sytenix.internal.jni.CoreViewpointType

/**
 * The type of viewpoint for a [Viewpoint]
 */
public sealed class ViewpointType(
    internal val coreViewpointType: CoreViewpointType
) {
    /**
     * A viewpoint that is defined by a specific location and the scale that should be applied.
     */
    public object CenterAndScale : ViewpointType(CoreViewpointType.CENTERANDSCALE)

    /**
     * A viewpoint that is defined by a bounding geometry.
     */
    public object BoundingGeometry : ViewpointType(CoreViewpointType.BOUNDINGGEOMETRY)

    internal object Factory {
        /**
         * Maps each core value to its singleton object, so the results can be compared by
         * identity.
         */
        fun convertToPublic(coreViewpointType: CoreViewpointType): ViewpointType = when (coreViewpointType) {
            CoreViewpointType.CENTERANDSCALE -> CenterAndScale
            CoreViewpointType.BOUNDINGGEOMETRY -> BoundingGeometry
            // UNKNOWN has no public counterpart. Reading viewpointType on such a core value throws
            // instead of returning null.
            CoreViewpointType.UNKNOWN -> throw IllegalArgumentException("Could not convert internal ViewpointType value to public type.")
        }
    }
}
