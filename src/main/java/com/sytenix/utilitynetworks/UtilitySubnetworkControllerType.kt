package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilitySubnetworkControllerType

/**
 * An enum to enumerate the subnetwork controller formats in a subnetworks utility network.
 */
public sealed class UtilitySubnetworkControllerType(
    internal val coreUtilitySubnetworkControllerType: CoreUtilitySubnetworkControllerType
){

    /**
     * Indicates the feature isn't a subnetwork controller.
     */
    public object None : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.NONE)

    /**
     * Indicates the feature is a source controller, that is, its geometry is valid as a starting location in a subnetwork trace.
     */
    public object Source : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.SOURCE)

    /**
     * Indicates the feature is a sink controller, that is, its geometry is valid as a terminating location in a subnetwork trace.
     */
    public object Sink : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.SINK)

    internal object Factory {
        fun convertToPublic(coreUtilitySubnetworkControllerType: CoreUtilitySubnetworkControllerType): UtilitySubnetworkControllerType {
            // The when must cover every core value, since it has no else branch to catch new
            // constants.
            return when(coreUtilitySubnetworkControllerType) {
                // NONE maps to an object, not to null, so callers always get a non-null controller
                // type.
                CoreUtilitySubnetworkControllerType.NONE -> None
                CoreUtilitySubnetworkControllerType.SOURCE -> Source
                CoreUtilitySubnetworkControllerType.SINK -> Sink
            }
        }
    }
}
