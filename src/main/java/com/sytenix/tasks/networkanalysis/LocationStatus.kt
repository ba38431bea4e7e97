package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreLocationStatus

/**
 * An enum-like class that represents the status of a NetworkLocation relative to its restrictions and connectivity.
 */
public sealed class LocationStatus(internal val coreLocationStatus: CoreLocationStatus) {

    /**
     * <p>The NetworkLocation has not been located.</p>
     */
    public object NotLocated : LocationStatus(CoreLocationStatus.NOTLOCATED)

    /**
     * <p>The NetworkLocation has been located but is invalid because it is restricted by a barrier.</p>
     */
    public object OnClosest : LocationStatus(CoreLocationStatus.ONCLOSEST)

    /**
     * <p>The NetworkLocation has been located but is invalid because it is restricted and the facility is not of type EDGE_AND_JUNCTION (restricted location can only be at junctions). The restriction is the result of the "Restriction Usage" property being set to "Prohibited" on the source input table when generating the snap locations.</p>
     */
    public object OnClosestNotRestricted : LocationStatus(CoreLocationStatus.ONCLOSESTNOTRESTRICTED)

    /**
     * <p>THE NetworkLocation has been located but is invalid because it cannot be reached from the other stops (facilities).</p>
     */
    public object NotReached : LocationStatus(CoreLocationStatus.NOTREACHED)

    internal object Factory {
        fun convertToPublic(coreLocationStatus: CoreLocationStatus): LocationStatus {
            // The mapping is one-to-one with no else branch, so a new core status fails to compile
            // until it is mapped. Only NotLocated means no location was found. The other three
            // were located but are flagged as invalid, so checking NotLocated alone does not prove
            // a location is usable.
            return when (coreLocationStatus) {
                CoreLocationStatus.NOTLOCATED -> NotLocated
                CoreLocationStatus.ONCLOSEST -> OnClosest
                CoreLocationStatus.ONCLOSESTNOTRESTRICTED -> OnClosestNotRestricted
                CoreLocationStatus.NOTREACHED -> NotReached
            }
        }
    }
}
