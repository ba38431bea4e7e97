/*
 * Gets and sets the integer id of a HardCardImage through a mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object HardCardImageIdAccessor : MutablePropertyReference1Impl(
  HardCardImage::class.java, "id", "getId()I", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as HardCardImage).`id`
  }

  /**
   * Any Number is accepted and truncated by toInt, so 3.9 becomes 3.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as HardCardImage).`id` = (value as Number).toInt()
  }
}
