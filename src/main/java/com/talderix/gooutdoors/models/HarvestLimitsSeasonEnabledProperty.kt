/*
 * Exposes HarvestLimits.seasonEnabled as a mutable property reference whose get and set cast the
 * receiver to HarvestLimits.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestLimitsSeasonEnabledProperty : MutablePropertyReference1Impl(
  HarvestLimits::class.java, "seasonEnabled", "getSeasonEnabled()Z", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as HarvestLimits).seasonEnabled

  /**
   * Null fails the Boolean cast and throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as HarvestLimits).seasonEnabled = value as Boolean
  }
}
