/*
 * Stateless function object turning a CoreElement into a ContingentValue through
 * ContingentValue.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.ContingentValue
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] to a [ContingentValue].
 */
internal object CoreElementToContingentValue : (CoreElement) -> Any? {
  /**
   * Holds no state, so one shared instance serves every call.
   */
  override fun invoke(element: CoreElement): Any? =
    ContingentValue.Factory.convertToPublic(element.valueAsContingentValue)
}
