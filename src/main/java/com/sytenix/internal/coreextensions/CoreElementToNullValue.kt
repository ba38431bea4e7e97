package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/**
 * Maps any [CoreElement] to null.
 */
internal object CoreElementToNullValue : (CoreElement) -> Any? {
  /**
   * The element is never read, so any input yields null.
   */
  override fun invoke(element: CoreElement): Any? = null
}
