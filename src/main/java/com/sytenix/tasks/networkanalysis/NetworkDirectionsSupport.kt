package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreNetworkDirectionsSupport

/**
 * An enum-like class that represents the directions support state.
 */
public sealed class NetworkDirectionsSupport(internal val coreNetworkDirectionsSupport: CoreNetworkDirectionsSupport) {

    /** Indicates whether the network supports generating driving directions is not known. */
    public object Unknown : NetworkDirectionsSupport(CoreNetworkDirectionsSupport.UNKNOWN)

    /** The network does not support generating driving directions. */
    public object Unsupported : NetworkDirectionsSupport(CoreNetworkDirectionsSupport.UNSUPPORTED)

    /** The network does support generating driving directions. */
    public object Supported : NetworkDirectionsSupport(CoreNetworkDirectionsSupport.SUPPORTED)

    /**
     * This Factory is public, so callers outside the module can use it and a change to its
     * signature affects them.
     */
    public object Factory {
        fun convertToPublic(coreNetworkDirectionsSupport: CoreNetworkDirectionsSupport): NetworkDirectionsSupport {
            // Unknown is a real core value mapped like the others, not a fallback. With no else
            // branch, a new core value fails to compile here.
            return when (coreNetworkDirectionsSupport) {
                CoreNetworkDirectionsSupport.UNKNOWN -> Unknown
                CoreNetworkDirectionsSupport.UNSUPPORTED -> Unsupported
                CoreNetworkDirectionsSupport.SUPPORTED -> Supported
            }
        }
    }
}
