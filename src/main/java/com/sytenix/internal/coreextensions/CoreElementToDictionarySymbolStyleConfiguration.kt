/*
 * Singleton (CoreElement) -> Any? that yields a DictionarySymbolStyleConfiguration from the
 * element's value via that type's factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.symbology.DictionarySymbolStyleConfiguration

/**
 * Converts a [CoreElement] to a [DictionarySymbolStyleConfiguration].
 */
internal object CoreElementToDictionarySymbolStyleConfiguration : (CoreElement) -> Any? {
  /**
   * Each call reads the element anew; nothing is cached here.
   */
  override fun invoke(element: CoreElement): Any? =
    DictionarySymbolStyleConfiguration.Factory.convertToPublic(element.valueAsDictionarySymbolStyleConfiguration)
}
