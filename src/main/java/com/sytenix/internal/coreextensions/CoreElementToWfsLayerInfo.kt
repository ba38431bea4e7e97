/*
 * Function object converting a CoreElement to a WfsLayerInfo via WfsLayerInfo.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WfsLayerInfo

/**
 * Converts a [CoreElement] to a [WfsLayerInfo].
 */
internal object CoreElementToWfsLayerInfo : (CoreElement) -> Any? {
  /**
   * Reads the upper-case valueAsWFSLayerInfo accessor; callers must cast.
   */
  override fun invoke(element: CoreElement): Any? =
    WfsLayerInfo.Factory.convertToPublic(element.valueAsWFSLayerInfo)
}
