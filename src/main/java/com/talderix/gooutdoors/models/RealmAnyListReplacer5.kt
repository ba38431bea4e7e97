/*
 * Replaces the list held in a RealmAny property of a managed object with the list inside a
 * captured value. Invoking it gets a native list handle for the property key, clears it, then
 * inserts every element from index 0 with the captured update policy and cache, returning
 * insertAll's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

class RealmAnyListReplacer5(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Any {
  override fun invoke(element: RealmAny): Any {
    val list = RealmInterop.realm_set_list(obj.objectPointer, key)
    RealmInterop.realm_list_clear(list)
    // The element argument is unused; value must be a RealmAny holding a list or the cast fails.
    return realmAnyListOperator(obj.mediator, obj.owner, list, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
