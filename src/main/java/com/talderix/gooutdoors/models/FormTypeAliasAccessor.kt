/*
 * A mutable property reference that gets and sets the alias string of a FormType from untyped
 * arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object FormTypeAliasAccessor : MutablePropertyReference1Impl(
  FormType::class.java, "alias", "getAlias()Ljava/lang/String;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as FormType).`alias`
  }

  /**
   * A null or non-String value fails the cast before anything is assigned.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as FormType).`alias` = value as String
  }
}
