/*
 * Writes a RealmAny-held list into a list property of a managed Realm object. The constructor
 * captures the object reference, the property key, the source value, the update policy and the
 * object cache, and invoke performs the write.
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

public class RealmAnyListReplacer constructor(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
  // Replaces the list stored under the key with the elements of the captured RealmAny list
  public override operator fun invoke(realmValue: RealmAny): Any? {
    // Invoke ignores its realmValue argument and uses the captured value instead, which must be a
    // RealmAny.
    val listPtr: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    // Clearing before inserting at index 0 leaves only the captured elements, in their order.
    RealmInterop.realm_list_clear(listPtr)
    return realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false)
      .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
