/*
 * Stateless singleton usable as a (CoreElement) -> Any? function, yielding AnalysisOverlay
 * objects.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.AnalysisOverlay

/**
 * Converts a [CoreElement] to an [AnalysisOverlay].
 */
internal object CoreElementToAnalysisOverlay : (CoreElement) -> Any? {
  /**
   * Reads valueAsAnalysisOverlay and returns the factory's result untyped.
   */
  override fun invoke(element: CoreElement): Any? =
    AnalysisOverlay.Factory.convertToPublic(element.valueAsAnalysisOverlay)
}
