package com.sytenix.data

import com.sytenix.internal.jni.CoreFeature

/**
 * The plain [Feature], such as one of a feature collection, shapefile or geopackage table.
 */
internal class FeatureImpl(coreFeature: CoreFeature, addToCache: Boolean) : Feature(coreFeature, addToCache)
