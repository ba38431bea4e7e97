package com.sytenix.data

import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.internal.jni.CoreFeatureObjectType
import com.sytenix.internal.wrapping.WrapperCachingFactory
import exceptions.TypeConversionException

/**
 * Creates the public [Feature] subclass that matches the core feature's type, and keeps one
 * wrapper per core feature.
 */
public open class FeatureFactory : WrapperCachingFactory<CoreFeature, Feature>({ coreFeature, addToCache ->
    when (coreFeature.objectType) {
        CoreFeatureObjectType.FEATURE -> FeatureImplFactory(coreFeature, addToCache)
        CoreFeatureObjectType.ARCGISFEATURE ->
            ArcGISFeature.Factory.convertToPublic(coreFeature as CoreArcGISFeature)!!
        else -> throw TypeConversionException("Type conversion for ${coreFeature.objectType} not implemented.", 3)
    }
})
