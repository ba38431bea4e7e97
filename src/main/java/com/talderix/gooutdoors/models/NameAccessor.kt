/*
 * Gets and sets the name string of a Page through a singleton mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NameAccessor : MutablePropertyReference1Impl(
  Page::class.java, "name", "getName()Ljava/lang/String;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as Page).`name`
  }

  /**
   * A non-String or null value fails the cast.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as Page).`name` = value as String
  }
}
