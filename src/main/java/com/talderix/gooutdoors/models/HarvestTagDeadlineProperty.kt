/*
 * Exposes HarvestTag.tagDeadline, a nullable RealmInstant, as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestTagDeadlineProperty : MutablePropertyReference1Impl(
  HarvestTag::class.java, "tagDeadline", "getTagDeadline()Lio/realm/kotlin/types/RealmInstant;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as HarvestTag).tagDeadline

  /**
   * Null passes the cast and is stored as the deadline; any other type throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as HarvestTag).tagDeadline = value as RealmInstant?
  }
}
