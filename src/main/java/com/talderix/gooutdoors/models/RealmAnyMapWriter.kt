/*
 * Rewrites a dictionary property on a managed realm object from a captured RealmAny value and is
 * run as a function over RealmAny. The realmValue parameter is unused. If value is not a RealmAny,
 * the cast throws before anything is inserted, but only after the dictionary was cleared.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.RealmAny

// Clears the dictionary stored under key and refills it with the entries of value.
internal class RealmAnyMapWriter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val setMapPointer =
            RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Old entries are removed first, so after putAll the dictionary holds only the keys of
        // value.
        RealmInterop.realm_dictionary_clear(setMapPointer)
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            setMapPointer,
            false,
            false
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
