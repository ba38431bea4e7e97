package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFeatureServiceLayerIdInfo
import com.sytenix.internal.jni.CoreIdInfo
import com.sytenix.internal.jni.CoreIdInfoType
import com.sytenix.internal.jni.CoreMapServiceLayerIdInfo
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [IdInfo] subclass that matches the core object's type.
 */
public open class IdInfoFactory : ArcGISFactory<CoreIdInfo, IdInfo>() {
    override fun convertToPublic(coreObject: CoreIdInfo?): IdInfo? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                CoreIdInfoType.MAPSERVICELAYERIDINFO -> MapServiceLayerIdInfo.Factory.convertToPublic(it as CoreMapServiceLayerIdInfo)!!
                CoreIdInfoType.FEATURESERVICELAYERIDINFO -> FeatureServiceLayerIdInfo.Factory.convertToPublic(it as CoreFeatureServiceLayerIdInfo)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
