@file:JvmName("WmsFeatureKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * The core element of this WMS feature.
 */
internal val WmsFeature.coreElementForWmsFeature: CoreElement
  get() = CoreElement.fromWMSFeature(coreWmsFeature)
