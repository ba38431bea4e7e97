/*
 * Exposes Customer.heightFeet as a mutable property reference; get and set cast the receiver to
 * Customer, and set accepts null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerHeightFeetProperty : MutablePropertyReference1Impl(
  Customer::class.java, "heightFeet", "getHeightFeet()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as Customer).heightFeet

  override fun set(receiver: Any?, value: Any?) {
    (receiver as Customer).heightFeet = value as String?
  }
}
