package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityMinimumStartingLocations

/**
 * The minimum number of starting locations for a given trace type.
 */
public sealed class UtilityMinimumStartingLocations(
    internal val coreUtilityMinimumStartingLocations: CoreUtilityMinimumStartingLocations
) {
    /**
     * The trace type requires exactly one starting location.
     */
    public object One : UtilityMinimumStartingLocations(CoreUtilityMinimumStartingLocations.ONE)

    /**
     * The trace type can have one or more starting locations.
     */
    public object Many : UtilityMinimumStartingLocations(CoreUtilityMinimumStartingLocations.MANY)

    internal object Factory {
        fun convertToPublic(coreUtilityMinimumStartingLocations: CoreUtilityMinimumStartingLocations): UtilityMinimumStartingLocations {
            // There is no else branch, so the when must cover every core value. Any new core value
            // needs a matching object here before this compiles.
            return when (coreUtilityMinimumStartingLocations) {
                CoreUtilityMinimumStartingLocations.ONE -> One
                CoreUtilityMinimumStartingLocations.MANY -> Many
            }
        }
    }
}
