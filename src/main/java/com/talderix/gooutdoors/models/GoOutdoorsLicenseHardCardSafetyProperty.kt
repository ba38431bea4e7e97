/*
 * Exposes GoOutdoorsLicenseSettings.showHardCardHunterSafety as a mutable property reference; get
 * and set cast the receiver to that class.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsLicenseHardCardSafetyProperty : MutablePropertyReference1Impl(
  GoOutdoorsLicenseSettings::class.java, "showHardCardHunterSafety", "getShowHardCardHunterSafety()Z", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsLicenseSettings).showHardCardHunterSafety

  /**
   * A null or non-Boolean value throws on the cast.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as GoOutdoorsLicenseSettings).showHardCardHunterSafety = value as Boolean
  }
}
