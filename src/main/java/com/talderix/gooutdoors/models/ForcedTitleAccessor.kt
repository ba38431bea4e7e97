/*
 * Exposes the forcedTitle string of an UpdateLabels as a mutable property reference, casting the
 * untyped receiver and value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ForcedTitleAccessor : MutablePropertyReference1Impl(
  UpdateLabels::class.java, "forcedTitle", "getForcedTitle()Ljava/lang/String;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as UpdateLabels).`forcedTitle`
  }

  /**
   * A null value fails the cast to the non-null String type.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as UpdateLabels).`forcedTitle` = value as String
  }
}
