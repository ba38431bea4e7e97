package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreTravelDirection

/**
 * Defines the travel direction for time-based impedances for closest facility and origin-destination cost
 * matrix analysis. This constraint is used to compute route times either from facilities
 * to incidents or from incidents to facilities. This is useful when the outbound travel
 * can be different from the inbound travel e.g., in cities where the traffic patterns
 * depend on the direction.
 */
public sealed class TravelDirection(internal val coreTravelDirection: CoreTravelDirection) {

    /** Route from facilities to incident stops (or origins to destinations). */
    public object FromFacility : TravelDirection(CoreTravelDirection.FROMFACILITY)

    /** Route from incidents stops to facilities (or destinations to origins). */
    public object ToFacility : TravelDirection(CoreTravelDirection.TOFACILITY)

    internal object Factory {
        /**
         * Returns the singleton for the core value, so callers can compare results with == or by
         * identity. The when has no else branch, so a new core direction must be added here before
         * this compiles.
         */
        public fun convertToPublic(coreTravelDirection: CoreTravelDirection): TravelDirection {
            return when (coreTravelDirection) {
                CoreTravelDirection.FROMFACILITY -> FromFacility
                CoreTravelDirection.TOFACILITY -> ToFacility
            }
        }
    }
}
