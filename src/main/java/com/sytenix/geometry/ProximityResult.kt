package com.sytenix.geometry

import com.sytenix.internal.jni.CoreProximityResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The proximity result class.
 */
public class ProximityResult(internal val coreProximityResult: CoreProximityResult) {

    /**
     * Caches the wrapped coordinate so repeated reads return the same Point instance without
     * converting again.
     */
    private var _coordinate: Point? = null

    /**
     * Gets the coordinate of the nearest point on the geometry to the specified input point.
     */
    public val coordinate: Point
        get() = _coordinate ?: Point.Factory.convertToPublic(coreProximityResult.getCoordinate())!!.also {
            _coordinate = it
        }

    /**
     * Gets the distance from the input point to the nearest point on the geometry.
     */
    public val distance: Double
        get() = coreProximityResult.getDistance()

    /**
     * Gets the part index of point on the geometry nearest to the input point.
     */
    public val partIndex: Int
        get() = coreProximityResult.getPartIndex().toInt()

    /**
     * Gets the vertex index of point on the geometry nearest to the input point.
     */
    public val pointIndex: Int
        get() = coreProximityResult.getPointIndex().toInt()

    public object Factory : WrappingFactory<CoreProximityResult, ProximityResult>(::ProximityResult)

    /**
     * Compare partIndex or pointIndex against npos (-1) to detect that no position applies.
     */
    public companion object {
        /**
         * No Position, which may be the value of Part Index or Point Index above.
         *
         * @see ProximityResult.partIndex
         * @see ProximityResult.pointIndex
         */
        public val npos: Int = -1
    }
}
