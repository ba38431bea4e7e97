/*
 * Exposes Filter.description as a mutable property reference whose get and set cast the receiver
 * to Filter.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FilterDescriptionProperty : MutablePropertyReference1Impl(
  Filter::class.java, "description", "getDescription()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as Filter).description

  /**
   * The non-null String cast makes a null value throw instead of being stored.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as Filter).description = value as String
  }
}
