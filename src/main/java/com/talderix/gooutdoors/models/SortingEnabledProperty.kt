/*
 * Exposes Sorting.enabled as a mutable property reference; set casts to Boolean, so null or
 * non-boolean values throw.
 */
package com.talderix.gooutdoors.models

object SortingEnabledProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(Sorting::class.java, "enabled", "getEnabled()Z", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Sorting).enabled
  override fun set(receiver: Any?, value: Any?) {
    (receiver as Sorting).enabled = value as Boolean
  }
}
