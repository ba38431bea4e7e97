@file:JvmName("WmsLayerInfoKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the [CoreElement] for this [WmsLayerInfo].
 */
public val WmsLayerInfo.coreElementForWmsLayerInfo: CoreElement
  get() = CoreElement.fromWMSLayerInfo(coreWmsLayerInfo)
