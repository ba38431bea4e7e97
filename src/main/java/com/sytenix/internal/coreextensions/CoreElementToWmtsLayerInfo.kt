/*
 * Singleton (CoreElement) -> Any? converter yielding WmtsLayerInfo objects from element values.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsLayerInfo

/**
 * Converts a [CoreElement] to a [WmtsLayerInfo].
 */
internal object CoreElementToWmtsLayerInfo : (CoreElement) -> Any? {
  /**
   * Reads valueAsWMTSLayerInfo and returns WmtsLayerInfo.Factory's result as Any?.
   */
  override fun invoke(element: CoreElement): Any? =
    WmtsLayerInfo.Factory.convertToPublic(element.valueAsWMTSLayerInfo)
}
