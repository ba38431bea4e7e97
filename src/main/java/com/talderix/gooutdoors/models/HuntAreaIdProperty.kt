/*
 * A singleton property reference whose accessors cast the receiver to HuntAreaInfo and read or
 * write its Int id.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [HuntAreaInfo.id]. */
object HuntAreaIdProperty : MutablePropertyReference1Impl(HuntAreaInfo::class.java, "id", "getId()I", 0) 
{
  /**
   * Any Number is narrowed with toInt, so 2.9 stores 2; a null value fails the cast.
   */
  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as HuntAreaInfo).id = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? = (receiver as HuntAreaInfo).id
}
