/*
 * Writes a RealmValue transport into the property with the captured key on a captured managed
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class ValueTransportSetter2(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey
) : (RealmValue) -> Unit {
  override fun invoke(updatedValue: RealmValue) {
    setValue(updatedValue)
  }

  /**
   * Both invoke and direct calls end here; the value goes to
   * RealmObjectHelper.setValueTransportByKey without any conversion.
   */
  fun setValue(updatedValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(obj, key, updatedValue)
  }
}
