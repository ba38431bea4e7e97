package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureLayer

/**
 * Creates [FeatureLayerImpl] instances for core feature layers.
 */
private val FeatureLayerFactoryCreator = { coreFeatureLayer: CoreFeatureLayer, addToCache: Boolean ->
    FeatureLayerImpl(coreFeatureLayer, addToCache)
}
