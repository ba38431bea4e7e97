/*
 * A reflective accessor for the hideExempt flag of a FormQuestion; get returns the flag boxed as
 * Any.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object HideExemptAccessor : MutablePropertyReference1Impl(
  FormQuestion::class.java, "hideExempt", "getHideExempt()Z", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as FormQuestion).`hideExempt`
  }

  /**
   * The value must be a Boolean; null or any other type fails the cast.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as FormQuestion).`hideExempt` = value as Boolean
  }
}
