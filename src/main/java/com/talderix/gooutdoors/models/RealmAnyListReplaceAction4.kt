/*
 * Callable action that overwrites a managed object's property with a fresh list copied from the
 * value captured at construction, ignoring its realmValue argument. Steps run in fixed order: turn
 * the property into a native list, empty it, wrap it in a list operator, then fill it from index
 * 0.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Clears the object's list property and refills it with the elements of the held RealmAny list.
internal class RealmAnyListReplaceAction4(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        // Creating the list first gives the clear and the insert a native list handle to act on.
        val realmListOfRealmAny =
            RealmInterop.realm_set_list(obj.objectPointer, key)
        // Emptying before inserting at index 0 leaves exactly the new elements in the list.
        RealmInterop.realm_list_clear(realmListOfRealmAny)
        val tempRealmListOperator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            realmListOfRealmAny,
            false,
            false
        )
        // A value that isn't a RealmAny fails the cast, and asList throws if it holds no list;
        // updatePolicy and cache decide how nested objects are stored.
        return tempRealmListOperator.insertAll(
            0,
            (this.value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
