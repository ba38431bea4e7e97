/*
 * Singleton converter function mapping a CoreElement's color value to a Color.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.Color
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] to a [Color].
 */
internal object CoreElementToColor : (CoreElement) -> Any? {
  /**
   * Callers receive Any? and must cast the factory result.
   */
  override fun invoke(element: CoreElement): Any? =
    Color.Factory.convertToPublic(element.valueAsColor)
}
