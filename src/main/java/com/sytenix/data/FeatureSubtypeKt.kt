package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Get the [CoreElement] that may encode for differing sub-classes of [FeatureSubtype].
 */
internal val FeatureSubtype.coreElementForFeatureSubtype: CoreElement
  get() = CoreElement.fromFeatureSubtype(coreFeatureSubtype)
