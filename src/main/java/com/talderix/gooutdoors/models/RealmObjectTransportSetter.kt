/*
 * Binds a managed object and property key, forwarding each given RealmValue to that property.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

class RealmObjectTransportSetter(obj: RealmObjectReference<BaseRealmObject>, key: Long): Function1<RealmValue, Unit> {
  private val obj: RealmObjectReference<BaseRealmObject>

  private val key: Long

  init {
    this.obj = obj
    this.key = key
  }

  /**
   * The key becomes a PropertyKey on each call; this class adds no check or conversion.
   */
  override fun invoke(realmValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
  }
}
