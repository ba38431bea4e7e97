/*
 * Exposes HuntApplication.customerId as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HuntApplicationCustomerIdProperty : MutablePropertyReference1Impl(
  HuntApplication::class.java, "customerId", "getCustomerId()I", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as HuntApplication).customerId

  /**
   * The Int cast unboxes the value, so null throws rather than storing zero.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as HuntApplication).customerId = value as Int
  }
}
