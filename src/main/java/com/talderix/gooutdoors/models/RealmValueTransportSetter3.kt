/*
 * Writes an incoming Realm value into the object's property at the stored key through
 * RealmObjectHelper's setValueTransportByKey.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

class RealmValueTransportSetter3(private val obj: RealmObjectReference<*>, private val key: Long) : (RealmValue) -> Unit {
  override fun invoke(realmValue: RealmValue) {
    setValueTransport(realmValue.value);
  }

  /**
   * Can also be called directly with a raw realm_value_t, which bypasses the RealmValue that
   * invoke unwraps.
   */
  fun setValueTransport(realmValue: realm_value_t) {
    RealmObjectHelper.setValueTransportByKey(this.obj, PropertyKey(this.key), RealmValue(realmValue));
  }
}
