/*
 * Converts one CoreElement to a ContingencyConstraintViolation; as an object with invoke, it can
 * be passed directly as a function value.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.ContingencyConstraintViolation
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] to a [ContingencyConstraintViolation].
 */
internal object CoreElementToContingencyConstraintViolation : (CoreElement) -> Any? {
  /**
   * No checking happens here; the factory gets the value read from the element.
   */
  override fun invoke(element: CoreElement): Any? =
    ContingencyConstraintViolation.Factory.convertToPublic(element.valueAsContingencyConstraintViolation)
}
