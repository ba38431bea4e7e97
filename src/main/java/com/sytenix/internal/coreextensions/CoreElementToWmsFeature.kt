/*
 * Converts a CoreElement to a WmsFeature by passing valueAsWMSFeature to WmsFeature.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsFeature

/**
 * Converts a [CoreElement] to a [WmsFeature].
 */
internal object CoreElementToWmsFeature : (CoreElement) -> Any? {
  /**
   * The result is typed only as Any?, so callers cast.
   */
  override fun invoke(element: CoreElement): Any? =
    WmsFeature.Factory.convertToPublic(element.valueAsWMSFeature)
}
