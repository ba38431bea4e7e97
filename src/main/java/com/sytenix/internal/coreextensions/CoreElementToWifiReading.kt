/*
 * Singleton (CoreElement) -> Any? that turns an element's Wi-Fi reading value into a WifiReading.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.location.WifiReading

/**
 * Converts a [CoreElement] to a [WifiReading].
 */
internal object CoreElementToWifiReading : (CoreElement) -> Any? {
  /**
   * Holds no state; the factory result is returned directly.
   */
  override fun invoke(element: CoreElement): Any? =
    WifiReading.Factory.convertToPublic(element.valueAsWifiReading)
}
