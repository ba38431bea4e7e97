package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreCurbApproach

/**
 * During network analysis, an object can approach a facility and cross the curb at the facility
 * in a number of different ways. A barrier in the network may obstruct travel from one side of
 * the curb but not the other.
 */
public sealed class CurbApproach(internal val coreCurbApproach: CoreCurbApproach) {
    /**
     * The vehicle can drive up to the facility from either side of the road and will be routed to
     * the correct side of the street to arrive at the address. This applies to double-sided
     * addresses when you do not know which side of the street the address is on. The route will
     * use the direction of the lines adjacent to the input point to determine which side of the
     * road to use.
     */
    public object EitherSide : CurbApproach(CoreCurbApproach.EITHERSIDE)

    /**
     * The vehicle will arrive at the facility and stop in a position where the curb is on the
     * driver's left. This should be used in countries that drive on the right side of the road when
     * you know for certain that the input candidate address point is truly on the left side of the
     * road.
     */
    public object LeftSide : CurbApproach(CoreCurbApproach.LEFTSIDE)

    /**
     * The vehicle will arrive at the facility and stop in a position where the curb is on the
     * driver's right. This should be used in countries that drive on the right side of the road
     * when you know for certain that the input candidate address point is on the right side of the
     * road.
     */
    public object RightSide : CurbApproach(CoreCurbApproach.RIGHTSIDE)

    /**
     * The vehicle can arrive at the facility and return in the direction it came from, even if
     * this included a U-turn at the end of the road. This should be used only where U-turns are
     * always permitted. The NoUTurn center will send the vehicle to the end of the road where it
     * will turn around and approach from the correct side of the road.
     */
    public object NoUTurn : CurbApproach(CoreCurbApproach.NOUTURN)

    /**
     * Unknown curb approach.
     */
    public object Unknown : CurbApproach(CoreCurbApproach.UNKNOWN)

    /**
     * The when has no else branch, so it compiles only while every core constant is listed. A new
     * core value needs a matching object here.
     */
    internal object Factory {
        /**
         * Each core value maps to one singleton object, so callers can compare results by identity
         * or match them in a when.
         */
        fun convertToPublic(coreCurbApproach: CoreCurbApproach): CurbApproach {
            return when (coreCurbApproach) {
                CoreCurbApproach.EITHERSIDE -> EitherSide
                CoreCurbApproach.LEFTSIDE -> LeftSide
                CoreCurbApproach.RIGHTSIDE -> RightSide
                CoreCurbApproach.NOUTURN -> NoUTurn
                // Unknown is mapped from its own core constant. It is not a fallback for unlisted
                // values.
                CoreCurbApproach.UNKNOWN -> Unknown
            }
        }
    }
}
