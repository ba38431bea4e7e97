/*
 * Replaces a list property of a managed Realm object, addressed by its column key, with the
 * elements of a RealmAny list. Each call gets the native list for the property, empties it, wraps
 * it in a RealmAny list operator bound to the object's mediator and owner, and inserts every
 * element at index 0, passing the update policy and shared object cache through to insertAll.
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

class RealmAnyListInserter4(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        // Replace the stored list with the elements of the given RealmAny list
        val listPtr: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing before inserting at index 0 makes the result hold only the new elements, in
        // their given order.
        RealmInterop.realm_list_clear(listPtr)
        val list = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            listPtr,
            false,
            false
        )
        return list.insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
