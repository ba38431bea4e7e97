@file:JvmName("WfsLayerInfoKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * The core element of this WFS layer info.
 */
internal val WfsLayerInfo.coreElementForWfsLayerInfo: CoreElement
  get() = CoreElement.fromWFSLayerInfo(coreWfsLayerInfo)
