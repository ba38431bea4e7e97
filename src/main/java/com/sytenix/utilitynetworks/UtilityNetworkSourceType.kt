package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkSourceType

/**
 * The type of the utility network source.
 */
public sealed class UtilityNetworkSourceType(
    internal val coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType
) {

    /**
     * A junction source.
     */
    public object Junction : UtilityNetworkSourceType(CoreUtilityNetworkSourceType.JUNCTION)

    /**
     * An edge source.
     */
    public object Edge : UtilityNetworkSourceType(CoreUtilityNetworkSourceType.EDGE)

    /**
     * Helper class that converts from [CoreUtilityNetworkSourceType] to [UtilityNetworkSourceType].
     */
    internal object Factory {
        fun convertToPublic(coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType): UtilityNetworkSourceType {
            // This `when` is an expression with no else branch, so it must cover every core
            // constant; a new one fails to compile until it is mapped here.
            return when (coreUtilityNetworkSourceType) {
                CoreUtilityNetworkSourceType.JUNCTION -> Junction
                CoreUtilityNetworkSourceType.EDGE -> Edge
            }
        }
    }
}
