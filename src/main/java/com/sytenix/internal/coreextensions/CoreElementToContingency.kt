/*
 * Singleton (CoreElement) -> Any? function producing Contingency objects from element values.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.Contingency
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] to a [Contingency].
 */
internal object CoreElementToContingency : (CoreElement) -> Any? {
  /**
   * The factory result is returned as is, typed only as Any?.
   */
  override fun invoke(element: CoreElement): Any? =
    Contingency.Factory.convertToPublic(element.valueAsContingency)
}
