/*
 * Writes a raw realm_value_t into the property at key of the captured object, through
 * RealmObjectHelper.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

// Writes a raw value transport into the property stored under [key].
public class RealmValueSetter9(private val obj: io.realm.kotlin.internal.RealmObjectReference<*>, private val key: kotlin.Long) : Function1<RealmValue, kotlin.Unit> {
  /**
   * invoke unwraps the RealmValue and set rewraps it, so both entry points end in the same write.
   */
  public override fun invoke(value: RealmValue): kotlin.Unit {
    set(
        value.value)
  }

  public fun set(realmValue: realm_value_t): kotlin.Unit =
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), RealmValue(realmValue))
}
