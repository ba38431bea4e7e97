package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParametersType

/**
 * Enumeration of the different types of AddRastersParameters Object
 */
internal sealed class AddRastersParametersType(internal val coreAddRastersParametersType: CoreAddRastersParametersType) {
    /** A object that can be used to add rasters to object from a directory path.
     */
    object AddRastersParameters : AddRastersParametersType(CoreAddRastersParametersType.ADDRASTERSPARAMETERS)

    /** A object that can be used to add frame rasters to object.
     */
    object FrameCameraAddRastersParameters :
        AddRastersParametersType(CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS)

    internal object Factory {
        /**
         * This when has no else branch, so a new core constant stops compilation here instead of
         * mapping silently.
         */
        fun convertToPublic(coreAddRastersParametersType: CoreAddRastersParametersType): AddRastersParametersType =
            when (coreAddRastersParametersType) {
                // Each core value maps to one singleton object, so results can be compared by
                // identity.
                CoreAddRastersParametersType.ADDRASTERSPARAMETERS -> AddRastersParameters
                CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS -> FrameCameraAddRastersParameters
            }
    }
}
