/*
 * Stateless converter producing a WmsLayerInfo from a CoreElement through its factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsLayerInfo

/**
 * Converts a [CoreElement] to a [WmsLayerInfo].
 */
internal object CoreElementToWmsLayerInfo : (CoreElement) -> Any? {
  /**
   * Reads valueAsWMSLayerInfo and returns the factory output unchanged.
   */
  override fun invoke(element: CoreElement): Any? =
    WmsLayerInfo.Factory.convertToPublic(element.valueAsWMSLayerInfo)
}
