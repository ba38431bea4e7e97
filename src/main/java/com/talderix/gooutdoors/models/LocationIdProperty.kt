/*
 * A singleton property reference whose accessors cast the receiver to WMAEvent and read or write
 * its Int locationId.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [WMAEvent.locationId]. */
object LocationIdProperty : MutablePropertyReference1Impl(WMAEvent::class.java, "locationId",
    "getLocationId()I", 0) 
{
  /**
   * Any Number is narrowed with toInt, so 7L stores 7; a null value fails the cast.
   */
  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as WMAEvent).locationId = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? = (receiver as WMAEvent).locationId
}
