/*
 * A reflective accessor for the vesselNumber string of a Vessel, which casts its untyped receiver
 * and value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object VesselNumberAccessor : MutablePropertyReference1Impl(
  Vessel::class.java, "vesselNumber", "getVesselNumber()Ljava/lang/String;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as Vessel).`vesselNumber`
  }

  /**
   * A null value fails the cast to the non-null String type.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as Vessel).`vesselNumber` = value as String
  }
}
