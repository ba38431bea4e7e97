/*
 * Binds a managed object and property key so a later call writes an already-encoded Realm value
 * into that property.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

class RealmObjectRawSetter(obj: RealmObjectReference<BaseRealmObject>, key: Long): Function1<RealmValue, Unit> {
  private val obj: RealmObjectReference<BaseRealmObject>

  private val key: Long

  init {
    this.obj = obj
    this.key = key
  }

  /**
   * Nothing is converted or freed here; the caller supplies a ready transport value.
   */
  override fun invoke(realmValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
  }
}
