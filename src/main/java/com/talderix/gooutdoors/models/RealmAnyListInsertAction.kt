/*
 * Replaces a Realm list property with the elements of a stored RealmAny value. The argument to
 * invoke is not used. The property at key is first turned into a native list pointer and cleared.
 * Then a RealmAny list operator inserts the stored list from index 0, using the given update
 * policy and object cache.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

class RealmAnyListInsertAction(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
  override fun invoke(realmValue: RealmAny): Any? {
    val pointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(this.obj.objectPointer, PropertyKey(this.key))
    RealmInterop.realm_list_clear(pointer)
    val list = realmAnyListOperator(this.obj.mediator, this.obj.owner, pointer, false, false)
    // The cast requires value to be a RealmAny that holds a list; since the list was just cleared,
    // inserting at 0 leaves only these elements.
    return list.insertAll(0, (this.value as RealmAny).asList(), this.updatePolicy, this.cache)
  }
}
