package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryDimension

/**
 * The dimension of the geometry.
 *
 */
public sealed class GeometryDimension(coreGeometryDimension: CoreGeometryDimension) {

    /**
     * A point geometry with zero dimensional geometry.
     */
    public object Point : GeometryDimension(CoreGeometryDimension.POINT)

    /**
     * A curve geometry with one dimension: length.
     */
    public object Curve : GeometryDimension(CoreGeometryDimension.CURVE)

    /**
     * An area geometry with two dimensions: width and length.
     */
    public object Area : GeometryDimension(CoreGeometryDimension.AREA)

    /**
     * A volume geometry with three dimensions: width, length and height.
     */
    public object Volume : GeometryDimension(CoreGeometryDimension.VOLUME)

    /**
     * An unknown geometry dimension.
     */
    public object Unknown : GeometryDimension(CoreGeometryDimension.UNKNOWN)

    /**
     * Every core dimension, including UNKNOWN, maps to a singleton, so conversion never throws or
     * returns null.
     */
    public object Factory {
        /**
         * The branches are exhaustive with no else. A new core dimension must be given a public
         * object before this compiles.
         */
        public fun convertToPublic(coreGeometryDimension: CoreGeometryDimension): GeometryDimension =
            when (coreGeometryDimension) {
                CoreGeometryDimension.UNKNOWN -> Unknown
                CoreGeometryDimension.POINT -> Point
                CoreGeometryDimension.CURVE -> Curve
                CoreGeometryDimension.AREA -> Area
                CoreGeometryDimension.VOLUME -> Volume
            }
    }

    /**
     * The [CoreGeometryDimension] of the public enum.
     */
    internal val coreGeometryDimension: CoreGeometryDimension = coreGeometryDimension
}
