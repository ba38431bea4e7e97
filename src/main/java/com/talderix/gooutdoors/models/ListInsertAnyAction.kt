/*
 * Replaces the list held in a RealmAny property of a managed object, found by its numeric key. The
 * property is first set to a list, the list is emptied, and then every element of the value
 * captured at construction is inserted. The RealmAny passed to invoke is not read.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.RealmAny

private class ListInsertAnyAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val realmValuePtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first means the list ends up holding only the new elements, even when the
        // property already held a list.
        RealmInterop.realm_list_clear(realmValuePtr)
        // Inserting at index 0 into the empty list keeps the source order, and updatePolicy and
        // cache are passed on for nested objects. The value must be a RealmAny holding a list, or
        // the cast or asList fails.
        return realmAnyListOperator(
            obj.mediator, obj.owner, realmValuePtr, false, false
        ).insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
