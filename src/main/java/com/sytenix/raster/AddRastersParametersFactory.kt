package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters
import com.sytenix.internal.jni.CoreAddRastersParametersType
import com.sytenix.internal.jni.CoreFrameCameraAddRastersParameters
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [AddRastersParameters] subclass that matches the core object's type.
 */
internal open class AddRastersParametersFactory : ArcGISFactory<CoreAddRastersParameters, AddRastersParameters>() {
    override fun convertToPublic(coreObject: CoreAddRastersParameters?): AddRastersParameters? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                CoreAddRastersParametersType.ADDRASTERSPARAMETERS -> AddRastersParametersImpl(it)
                CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS -> FrameCameraAddRastersParameters.Factory.convertToPublic(it as CoreFrameCameraAddRastersParameters)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
