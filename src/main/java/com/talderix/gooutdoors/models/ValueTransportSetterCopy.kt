/*
 * Writes a RealmValue transport into one property, chosen by the captured key, of the captured
 * managed object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class ValueTransportSetterCopy(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey
) : (RealmValue) -> Unit {
  override fun invoke(updatedValue: RealmValue) {
    setValue(updatedValue)
  }

  /**
   * invoke forwards here, so callers can use the object as a function or call setValue directly;
   * the value is passed on unchanged.
   */
  fun setValue(updatedValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(obj, key, updatedValue)
  }
}
