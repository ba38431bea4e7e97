package com.sytenix.data

import com.sytenix.internal.jni.CoreFeature

/**
 * Creates a [FeatureImpl] from a [CoreFeature] and a cache flag.
 */
internal object FeatureImplFactory : (CoreFeature, Boolean) -> FeatureImpl by (::FeatureImpl)
