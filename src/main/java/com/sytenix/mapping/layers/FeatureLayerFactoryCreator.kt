package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Creates [FeatureLayerImpl] instances for core feature layers.
 */
private val FeatureLayerFactoryCreator = { coreFeatureLayer: CoreFeatureLayer, addToCache: Boolean ->
    FeatureLayerImpl(coreFeatureLayer, addToCache)
}

/**
 * Factory for creating [FeatureLayer] objects from [CoreFeatureLayer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class FeatureLayerFactory : WrapperCachingFactory<CoreFeatureLayer, FeatureLayer>(FeatureLayerFactoryCreator) {
    /**
     * A null input gives null; a core type without a branch below is wrapped as FeatureLayerImpl.
     */
    override fun convertToPublic(coreObject: CoreFeatureLayer?): FeatureLayer? {
        var featureLayer: FeatureLayer? = null
        coreObject?.let {
            featureLayer = when (it.objectType) {
                CoreLayerType.SUBTYPEFEATURELAYER -> SubtypeFeatureLayer.Factory.convertToPublic(it as CoreSubtypeFeatureLayer)!!
                else -> super.convertToPublic(it)
            }
        }
        return featureLayer
    }
}
