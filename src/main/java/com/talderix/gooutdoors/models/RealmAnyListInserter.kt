/*
 * Acts as a function on RealmAny that replaces the list held in one property of a managed Realm
 * object with the list inside the constructor's value, applying the given update policy and the
 * cache of objects already copied into Realm.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

internal class RealmAnyListInserter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Any? {

    // Replaces the list stored under the key with the elements of the given RealmAny list
    override fun invoke(realmValue: RealmAny): Any? {
        // The list is cleared first so that inserting at index 0 leaves exactly the new elements,
        // not the new ones followed by the old.
        val list = RealmInterop.realm_set_list(obj.objectPointer, key)
        RealmInterop.realm_list_clear(list)
        // The cast throws ClassCastException if value is not a RealmAny.
        return realmAnyListOperator(obj.mediator, obj.owner, list, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
