package com.sytenix.raster

import com.sytenix.internal.jni.CoreSlopeType

/**
 * Options for how slope values are to be represented in the output raster.
 * It can be one of the following types:
 *
 * Degree – The units of slope will be expressed in degrees.
 * Percent rise – The units of slope will be expressed with the rise and run equal, like a 45-45-90 triangle.
 * Scaled – Another users-specified scale will be used to scale slope to the desired range.
 */
public sealed class SlopeType(
    @get:JvmSynthetic
    internal val coreSlopeType: CoreSlopeType
) {
    /**
     * None maps CoreSlopeType.NONE and has no entry in the list in the class comment.
     */
    public object None : SlopeType(CoreSlopeType.NONE)
    public object Degree : SlopeType(CoreSlopeType.DEGREE)
    public object PercentRise : SlopeType(CoreSlopeType.PERCENTRISE)
    public object Scaled : SlopeType(CoreSlopeType.SCALED)

    internal object Factory {
        /**
         * Each core value maps to a single object, so converted values can be compared with ===;
         * the `when` must list every core value.
         */
        fun convertToPublic(coreSlopeType: CoreSlopeType) = when (coreSlopeType) {
            CoreSlopeType.NONE -> None
            CoreSlopeType.DEGREE -> Degree
            CoreSlopeType.PERCENTRISE -> PercentRise
            CoreSlopeType.SCALED -> Scaled
        }
    }
}
