/*
 * A property reference object for the nullable startDate RealmInstant of a CodeTableValue, used
 * for untyped reflective reads and writes.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object StartDateAccessor : MutablePropertyReference1Impl(
  CodeTableValue::class.java, "startDate", "getStartDate()Lio/realm/kotlin/types/RealmInstant;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as CodeTableValue).`startDate`
  }

  /**
   * Null is stored as is; any other value that is not a RealmInstant fails the cast.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as CodeTableValue).`startDate` = value as RealmInstant?
  }
}
