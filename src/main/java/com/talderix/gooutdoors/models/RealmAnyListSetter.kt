/*
 * Holds a managed Realm object, a list property key, a RealmAny source list, an update policy and
 * a cache, and on invoke overwrites that property with the source list's elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class RealmAnyListSetter constructor(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
  // Replaces the list stored under the key with the elements of the captured RealmAny list
  public override operator fun invoke(realmValue: RealmAny): Any? {
    // The RealmAny passed to invoke is not read; the list comes from the value given at
    // construction, and a value that is not a RealmAny throws.
    val listPtr: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    // Emptying first means insertAll at index 0 yields exactly the source elements, with no
    // earlier entries left behind.
    RealmInterop.realm_list_clear(listPtr)
    return realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false)
      .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
