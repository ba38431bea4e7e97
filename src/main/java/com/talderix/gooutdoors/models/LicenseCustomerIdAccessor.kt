/*
 * A mutable property reference for the integer customerId of a CustomerLicense, which reads the
 * value boxed and writes any Number.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object LicenseCustomerIdAccessor : MutablePropertyReference1Impl(
  CustomerLicense::class.java, "customerId", "getCustomerId()I", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as CustomerLicense).`customerId`
  }

  /**
   * A Long such as 5L is narrowed to 5 by toInt.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as CustomerLicense).`customerId` = (value as Number).toInt()
  }
}
