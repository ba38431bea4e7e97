/*
 * Converts a CoreElement into a DirectionEvent by reading valueAsDirectionEvent and passing it to
 * DirectionEvent.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.DirectionEvent

/**
 * Converts a [CoreElement] to a [DirectionEvent].
 */
internal object CoreElementToDirectionEvent : (CoreElement) -> Any? {
  /**
   * The result is returned untyped as Any?.
   */
  override fun invoke(element: CoreElement): Any? =
    DirectionEvent.Factory.convertToPublic(element.valueAsDirectionEvent)
}
