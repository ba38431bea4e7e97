/*
 * Stateless function object that turns a CoreElement into a WmtsTileMatrixSet through
 * WmtsTileMatrixSet.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsTileMatrixSet

/**
 * Converts a [CoreElement] to a [WmtsTileMatrixSet].
 */
internal object CoreElementToWmtsTileMatrixSet : (CoreElement) -> Any? {
  /**
   * The factory result is returned unchanged, typed as Any?, so callers must cast it.
   */
  override fun invoke(element: CoreElement): Any? =
    WmtsTileMatrixSet.Factory.convertToPublic(element.valueAsWMTSTileMatrixSet)
}
