/*
 * Callable that rewrites a list column of a managed object from the captured RealmAny value.
 * invoke obtains the native list for the key, clears it, inserts every element at index 0 through
 * a RealmAny list operator, and returns insertAll's result.
 */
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

class RealmAnyListInserter3(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val nativePointer: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing before inserting at index 0 makes the column equal the new list in order: old
        // [x, y] with new [a, b] leaves [a, b], not [a, b, x, y].
        RealmInterop.realm_list_clear(nativePointer)
        val inserter = realmAnyListOperator(obj.mediator, obj.owner, nativePointer, false, false)
        // updatePolicy and cache are forwarded unchanged, and the elements come from the captured
        // value rather than the invoke argument.
        return inserter.insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
