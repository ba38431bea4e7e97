/*
 * Singleton converter from CoreElement to CostAttribute, typed as a plain function so it can be
 * stored like the other converters.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.CostAttribute

/**
 * Converts a [CoreElement] to a [CostAttribute].
 */
internal object CoreElementToCostAttribute : (CoreElement) -> Any? {
  /**
   * Reads valueAsCostAttribute and returns the factory's output unchanged.
   */
  override fun invoke(element: CoreElement): Any? =
    CostAttribute.Factory.convertToPublic(element.valueAsCostAttribute)
}
