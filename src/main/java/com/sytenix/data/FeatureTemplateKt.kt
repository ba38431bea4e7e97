package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Returns this feature template as a [CoreElement].
 */
public val FeatureTemplate.coreElementForFeatureTemplate: CoreElement
  get() = CoreElement.fromFeatureTemplate(coreFeatureTemplate)
