/*
 * Function object mapping a CoreElement to a WmsSublayer via WmsSublayer.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsSublayer

/**
 * Converts a [CoreElement] to a [WmsSublayer].
 */
internal object CoreElementToWmsSublayer : (CoreElement) -> Any? {
  /**
   * One shared instance serves all calls, since nothing is stored between them.
   */
  override fun invoke(element: CoreElement): Any? =
    WmsSublayer.Factory.convertToPublic(element.valueAsWMSSublayer)
}
