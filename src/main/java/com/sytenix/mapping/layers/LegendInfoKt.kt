@file:JvmName("LegendInfoKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the CoreElement instance corresponding to this [LegendInfo].
 */
internal val LegendInfo.coreElementForLegendInfo: CoreElement get() {
  // Built from the core legend info, not from this wrapper.
  return CoreElement.fromLegendInfo(this.coreLegendInfo)
}
