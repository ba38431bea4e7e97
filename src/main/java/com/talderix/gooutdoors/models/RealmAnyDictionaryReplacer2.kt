/*
 * Replaces a dictionary property of a managed realm object and is invoked as a function over
 * RealmAny. The realmValue argument is never read. The new entries come from the constructor's
 * value, which must be a RealmAny or the cast throws.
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
internal class RealmAnyDictionaryReplacer2(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val setMapPointer =
            RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing before writing makes the result an exact replacement rather than a merge of old
        // and new keys.
        RealmInterop.realm_dictionary_clear(setMapPointer)
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            setMapPointer,
            false,
            false
        )
        // Each entry is written with the given updatePolicy, and the same cache is passed through
        // to the operator.
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
