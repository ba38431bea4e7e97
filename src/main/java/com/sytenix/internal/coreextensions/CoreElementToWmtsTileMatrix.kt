/*
 * Converts a CoreElement to a WmtsTileMatrix by handing valueAsWMTSTileMatrix to that type's
 * factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsTileMatrix

/**
 * Converts a [CoreElement] to a [WmtsTileMatrix].
 */
internal object CoreElementToWmtsTileMatrix : (CoreElement) -> Any? {
  /**
   * Nothing is cached; each call reads the element again.
   */
  override fun invoke(element: CoreElement): Any? =
    WmtsTileMatrix.Factory.convertToPublic(element.valueAsWMTSTileMatrix)
}
