/*
 * Exposes WMAEvent.allowGroups as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WmaEventAllowGroupsProperty : MutablePropertyReference1Impl(
  WMAEvent::class.java, "allowGroups", "getAllowGroups()Z", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as WMAEvent).allowGroups

  /**
   * The value must be a Boolean; null throws on the cast.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as WMAEvent).allowGroups = value as Boolean
  }
}
