package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreWMSVersion

/**
 * Represents the WMS version of a WMS service.
 */
public sealed class WmsVersion private constructor(
    internal val coreWmsVersion: CoreWMSVersion
) {

    /**
     * WMS specification version 1.1.0.
     */
    public object V1_1_0 : WmsVersion(CoreWMSVersion.V110)

    /**
     * WMS specification version 1.1.1.
     */
    public object V1_1_1 : WmsVersion(CoreWMSVersion.V111)

    /**
     * WMS specification version 1.3.0.
     */
    public object V1_3_0 : WmsVersion(CoreWMSVersion.V130)

    public object Factory {
        public fun convertToPublic(coreWmsVersion: CoreWMSVersion): WmsVersion {
            // The when has no else branch, so it compiles only while these three cases cover every
            // CoreWMSVersion; each maps to a singleton, so versions can be compared by identity.
            return when (coreWmsVersion) {
                CoreWMSVersion.V110 -> V1_1_0
                CoreWMSVersion.V111 -> V1_1_1
                CoreWMSVersion.V130 -> V1_3_0
            }
        }
    }
}
