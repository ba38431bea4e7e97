/*
 * Captured as a one-argument function, it overwrites a list property of a managed Realm object by
 * fetching the native list handle for the property key, emptying it, then inserting the captured
 * elements; the elements come from the constructor's value, not the invoke argument.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the list stored under the key with the elements of the given RealmAny list.
class RealmAnyListReplaceFunction(obj: RealmObjectReference<BaseRealmObject>, key: Long, value: Any, updatePolicy: UpdatePolicy, cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Any> {
  private val obj: RealmObjectReference<BaseRealmObject>

  private val key: Long

  private val value: Any

  private val updatePolicy: UpdatePolicy

  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

  init {
    this.obj = obj
    this.key = key
    this.value = value
    this.updatePolicy = updatePolicy
    this.cache = cache
  }

  override fun invoke(realmValue: RealmAny): Any {
    val listPointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    // Clearing first makes the result match the new elements exactly, instead of appending them
    // after the old ones.
    RealmInterop.realm_list_clear(listPointer)
    // Inserts from index 0 using the captured updatePolicy and cache; a value that is not a
    // RealmAny throws at the cast.
    return realmAnyListOperator(obj.mediator, obj.owner, listPointer, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
