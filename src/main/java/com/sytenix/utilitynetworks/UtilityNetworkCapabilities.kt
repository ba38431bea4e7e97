package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Declares capabilities of this utility network.
 */
public class UtilityNetworkCapabilities(
    /**
     * The native object for UtilityNetworkCapabilities.
     */
    internal val coreUtilityNetworkCapabilities: CoreUtilityNetworkCapabilities
) {

    /**
     * Indicates whether this utility network supports querying associations.
     */
    public val supportsQueryAssociations: Boolean
        get() = coreUtilityNetworkCapabilities.supportsQueryAssociations

    /**
     * Indicates whether this utility network supports tracing.
     */
    public val supportsTrace: Boolean
        get() = coreUtilityNetworkCapabilities.supportsTrace

    /**
     * Builds the wrapper through the primary constructor around the given native object.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityNetworkCapabilities, UtilityNetworkCapabilities>(
            ::UtilityNetworkCapabilities
        )
}
