package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotrigger
import com.sytenix.internal.jni.CoreGeotrigger
import com.sytenix.internal.jni.CoreGeotriggerType
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [Geotrigger] subclass that matches the core object's type.
 */
internal open class GeotriggerFactory : ArcGISFactory<CoreGeotrigger, Geotrigger>() {
    override fun convertToPublic(coreObject: CoreGeotrigger?): Geotrigger? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                CoreGeotriggerType.FENCEGEOTRIGGER -> FenceGeotrigger.Factory.convertToPublic(it as CoreFenceGeotrigger)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
