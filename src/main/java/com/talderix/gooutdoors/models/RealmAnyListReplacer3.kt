/*
 * Replaces a list property of a managed Realm object when called as a function of RealmAny: it
 * gets the property's native list, empties it, then inserts the list held in value.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

/**
 * Clears the list stored under [key] and fills it with the elements of [value].
 */
internal class RealmAnyListReplacer3(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Any {

    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Without this clear, inserting at index 0 would leave the old elements after the new
        // ones.
        RealmInterop.realm_list_clear(nativePointer)
        val listOperator = realmAnyListOperator(obj.mediator, obj.owner, nativePointer, false, false)
        // value must be a RealmAny or the cast throws ClassCastException; updatePolicy and cache
        // pass to insertAll unchanged.
        return listOperator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
