/*
 * Invokable that overwrites a Realm object's dictionary property, through internal interop calls,
 * with a dictionary captured at construction.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

// Replaces the dictionary stored in the property with the entries of the captured RealmAny dictionary.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class RealmDictionaryReplacer2(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : (RealmAny) -> Unit {
    override operator fun invoke(value: RealmAny) {
        // realm_set_dictionary returns a native pointer to the dictionary stored under the
        // property key of the target object.
        val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(
            obj.objectPointer,
            PropertyKey(key)
        )
        // Clearing first makes the write a full replacement, so keys missing from the new
        // dictionary do not survive.
        RealmInterop.realm_dictionary_clear(pointer)
        // The cast throws if the captured value is not a RealmAny; updatePolicy and cache are
        // handed on to putAll for the entries it writes.
        realmAnyMapOperator(obj.mediator, obj.owner, pointer, false, false)
            .putAll((this@RealmDictionaryReplacer2.value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
