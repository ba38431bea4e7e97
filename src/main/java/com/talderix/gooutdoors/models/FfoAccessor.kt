/*
 * Reads and writes the ffo list of strings on a DisplayFulfillmentTypes through a singleton
 * mutable property reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object FfoAccessor : MutablePropertyReference1Impl(
  DisplayFulfillmentTypes::class.java, "ffo", "getFfo()Lio/realm/kotlin/types/RealmList;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as DisplayFulfillmentTypes).`ffo`
  }

  /**
   * Only the RealmList type is checked here, so the string elements pass through unverified.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as DisplayFulfillmentTypes).ffo = value as RealmList<String>
  }
}
