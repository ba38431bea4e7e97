package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreExtrusionMode

/**
 * Describes the modes in which a [CimSymbolLayer] can be extruded.
 */
public sealed class ExtrusionMode private constructor(internal val coreExtrusionMode: CoreExtrusionMode) {

    /**
     * None.
     *
     * Description: The geometry is not 3D. This corresponds to ExtrusionType = None.
     */
    public object None : ExtrusionMode(CoreExtrusionMode.NONE)

    /**
     * Minimum.
     *
     * Description: Calculate the lowest 3D coordinate of the geometry and use its height as the base height for all vertices.
     */
    public object Minimum : ExtrusionMode(CoreExtrusionMode.MINIMUM)

    /**
     * Maximum.
     *
     * Description: Calculate the highest 3D coordinate of the geometry and use its height as the base height for all vertices.
     */
    public object Maximum : ExtrusionMode(CoreExtrusionMode.MAXIMUM)

    /**
     * Absolute Height.
     *
     * Description: Use the geometry's absolute base height which is simply the z value of the vertex.
     */
    public object AbsoluteHeight : ExtrusionMode(CoreExtrusionMode.ABSOLUTEHEIGHT)

    /**
     * Base Height.
     *
     * Description: The polygon's base height is the set by the HeightIn property of the CIMMarker which is the parent of this symbol layer.
     */
    public object BaseHeight : ExtrusionMode(CoreExtrusionMode.BASEHEIGHT)

    /**
     * Maps each core value to its singleton object, so modes can be compared by identity.
     */
    internal object Factory {
        /**
         * This when has no else branch, so a core value with no mapping here stops the build
         * instead of failing at runtime.
         */
        fun convertToPublic(coreExtrusionMode: CoreExtrusionMode): ExtrusionMode = when (coreExtrusionMode) {
            CoreExtrusionMode.NONE -> None
            CoreExtrusionMode.MINIMUM -> Minimum
            CoreExtrusionMode.MAXIMUM -> Maximum
            CoreExtrusionMode.ABSOLUTEHEIGHT -> AbsoluteHeight
            CoreExtrusionMode.BASEHEIGHT -> BaseHeight
        }
    }
}
