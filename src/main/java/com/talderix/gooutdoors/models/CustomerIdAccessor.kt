/*
 * A singleton property reference that reads and writes the nullable customerId ReportParameter of
 * a ReportsConfig, casting its untyped receiver and value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object CustomerIdAccessor : MutablePropertyReference1Impl(
  ReportsConfig::class.java, "customerId", "getCustomerId()Lcom/talderix/gooutdoors/models/ReportParameter;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as ReportsConfig).`customerId`
  }

  /**
   * Null is accepted and stored as is; a value of another type throws ClassCastException.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as ReportsConfig).`customerId` = value as ReportParameter?
  }
}
