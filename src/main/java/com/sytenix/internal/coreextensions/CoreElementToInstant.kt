package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] to an [Instant].
 */
internal object CoreElementToInstant : (CoreElement) -> Any {
  /**
   * Returns non-null Any, unlike the other converters: the date-time accessor's instant.
   */
  override fun invoke(element: CoreElement): Any =
    element.valueAsDateTime.getInstant()
}
