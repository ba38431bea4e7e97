/*
 * Replaces a list property of a managed Realm object with the elements of a captured RealmAny list
 * when invoked, and returns what insertAll reports. It gets a native list for the property key,
 * clears it, then inserts the captured elements from index 0 so they keep their source order. The
 * update policy and cache are passed on for objects inside the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

// The argument is only required to be non-null; the new list comes from the captured value.
internal class RealmListInserter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(
                obj.objectPointer,
                PropertyKey(key)
            )
        // Without this clear, the old elements would remain after the newly inserted ones.
        RealmInterop.realm_list_clear(nativePointer)
        return realmAnyListOperator(
            mediator = obj.mediator,
            realm = obj.owner,
            nativePointer = nativePointer,
            false,
            false
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
