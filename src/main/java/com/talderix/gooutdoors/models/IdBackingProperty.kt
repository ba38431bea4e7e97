/*
 * A singleton property reference whose accessors cast the receiver to Sorter and read or write its
 * String field.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [Sorter.idBacking]. */
object IdBackingProperty : MutablePropertyReference1Impl(Sorter::class.java, "idBacking",
    "getIdBacking()Ljava/lang/String;", 0) 
{
  /**
   * The value must be a non-null String; null or another type fails the cast.
   */
  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Sorter).idBacking = value as String
  }

  override fun get(receiver: Any?): Any? = (receiver as Sorter).idBacking
}
