/*
 * Exposes SegmentedControl.dayPasses, a nullable SegmentedControlSettings, as a mutable property
 * reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SegmentedControlDayPassesProperty : MutablePropertyReference1Impl(
  SegmentedControl::class.java, "dayPasses",
  "getDayPasses()Lcom/talderix/gooutdoors/models/SegmentedControlSettings;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as SegmentedControl).dayPasses

  /**
   * Null passes the cast and is stored; any other type throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SegmentedControl).dayPasses = value as SegmentedControlSettings?
  }
}
