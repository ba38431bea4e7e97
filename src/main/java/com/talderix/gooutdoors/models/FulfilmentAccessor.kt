/*
 * A singleton property reference for the fulfilment string list of LLTags, used for reflective get
 * and set.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object FulfilmentAccessor : MutablePropertyReference1Impl(
  LLTags::class.java, "fulfilment", "getFulfilment()Lio/realm/kotlin/types/RealmList;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as LLTags).`fulfilment`
  }

  /**
   * The cast checks only for RealmList, so the element types pass unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as LLTags).fulfilment = value as RealmList<String>
  }
}
