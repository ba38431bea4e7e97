/*
 * Exposes HardCardSettings.licenseFront as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardSettingsLicenseFrontProperty : MutablePropertyReference1Impl(
  HardCardSettings::class.java, "licenseFront", "getLicenseFront()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as HardCardSettings).licenseFront

  /**
   * The nullable String cast lets null through, so set can store null in the field.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as HardCardSettings).licenseFront = value as String?
  }
}
