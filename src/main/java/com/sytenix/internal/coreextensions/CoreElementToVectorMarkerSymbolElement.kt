/*
 * Stateless function object mapping a CoreElement's vector marker symbol element value to a
 * VectorMarkerSymbolElement through its factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.symbology.VectorMarkerSymbolElement

/**
 * Converts a [CoreElement] to a [VectorMarkerSymbolElement].
 */
internal object CoreElementToVectorMarkerSymbolElement : (CoreElement) -> Any? {
  /**
   * Whatever the factory returns is passed back as Any?.
   */
  override fun invoke(element: CoreElement): Any? =
    VectorMarkerSymbolElement.Factory.convertToPublic(element.valueAsVectorMarkerSymbolElement)
}
