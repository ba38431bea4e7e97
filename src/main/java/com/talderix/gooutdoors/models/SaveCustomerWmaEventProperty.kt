/*
 * A singleton property reference whose accessors cast the receiver to Urls, so any other receiver
 * type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [Urls.saveCustomerWMAEvent]. */
object SaveCustomerWmaEventProperty : MutablePropertyReference1Impl(Urls::class.java, "saveCustomerWMAEvent",
    "getSaveCustomerWMAEvent()Ljava/lang/String;", 0) 
{
  /**
   * Only a non-null String passes the cast; null or another type fails instead of being stored.
   */
  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Urls).saveCustomerWMAEvent = value as String
  }

  override fun get(receiver: Any?): Any? = (receiver as Urls).saveCustomerWMAEvent
}
