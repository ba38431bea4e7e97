/*
 * Reads and writes the showFulfillmentType flag of a GoOutdoorsLicenseSettings through a mutable
 * property reference, boxing the flag on get.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ShowFulfillmentTypeAccessor : MutablePropertyReference1Impl(
  GoOutdoorsLicenseSettings::class.java, "showFulfillmentType", "getShowFulfillmentType()Z", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as GoOutdoorsLicenseSettings).`showFulfillmentType`
  }

  /**
   * Anything other than a non-null Boolean fails the cast.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as GoOutdoorsLicenseSettings).`showFulfillmentType` = value as Boolean
  }
}
