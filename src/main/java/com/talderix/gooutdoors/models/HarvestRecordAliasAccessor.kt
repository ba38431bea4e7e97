/*
 * A property reference object that reads and writes the alias string of a HarvestRecordAnswer from
 * untyped receiver and value arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object HarvestRecordAliasAccessor : MutablePropertyReference1Impl(
  HarvestRecordAnswer::class.java, "alias", "getAlias()Ljava/lang/String;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as HarvestRecordAnswer).`alias`
  }

  /**
   * Null fails the cast to the non-null String type.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as HarvestRecordAnswer).`alias` = value as String
  }
}
