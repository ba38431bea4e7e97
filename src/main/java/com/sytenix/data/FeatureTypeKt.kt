package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/** Returns this feature type as a [CoreElement]. */
public val FeatureType.coreElementForFeatureType: CoreElement
  get() = CoreElement.fromFeatureType(coreFeatureType)
