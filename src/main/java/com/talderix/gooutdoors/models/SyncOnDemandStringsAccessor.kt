/*
 * A singleton mutable property reference that exposes the syncOnDemandStrings list of a
 * WMAEventsSettings for reflective get and set with untyped arguments.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object SyncOnDemandStringsAccessor : MutablePropertyReference1Impl(
  WMAEventsSettings::class.java, "syncOnDemandStrings", "getSyncOnDemandStrings()Lio/realm/kotlin/types/RealmList;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as WMAEventsSettings).`syncOnDemandStrings`
  }

  /**
   * The cast checks only for RealmList, so the string elements are not verified here.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as WMAEventsSettings).syncOnDemandStrings = value as RealmList<String>
  }
}
