package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNearestNeighborResult

/**
 * The nearest neighbor result.
 */
public sealed class UtilityNearestNeighborResult(
    internal val coreUtilityNearestNeighborResult: CoreUtilityNearestNeighborResult
) {

    /**
     * Object is not of proper UtilityNearestNeighborResult type.
     */
    public object NotApplicable : UtilityNearestNeighborResult(CoreUtilityNearestNeighborResult.NOTAPPLICABLE)

    /**
     * All nearest neighbors were found.
     */
    public object AllRequestedNeighborsFound : UtilityNearestNeighborResult(CoreUtilityNearestNeighborResult.ALLREQUESTEDNEIGHBORSFOUND)

    /**
     * Fewer neighbors were found. There are not more neighbors present within the network.
     */
    public object FewerNeighborsFound : UtilityNearestNeighborResult(CoreUtilityNearestNeighborResult.FEWERNEIGHBORSFOUND)

    internal object Factory {
        fun convertToPublic(coreUtilityNearestNeighborResult: CoreUtilityNearestNeighborResult): UtilityNearestNeighborResult {
            // This when has no else branch and is used as a value, so it must cover every native
            // value to compile. A new native result type therefore needs its own object and branch
            // here.
            return when (coreUtilityNearestNeighborResult) {
                CoreUtilityNearestNeighborResult.NOTAPPLICABLE -> NotApplicable
                CoreUtilityNearestNeighborResult.ALLREQUESTEDNEIGHBORSFOUND -> AllRequestedNeighborsFound
                CoreUtilityNearestNeighborResult.FEWERNEIGHBORSFOUND -> FewerNeighborsFound
            }
        }
    }
}
