/*
 * Overwrites a dictionary property of a managed Realm object, writing entries straight into native
 * storage. The file-level suppressions let it reach Realm's internal APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the dictionary stored under [key] of [obj] with the dictionary held by the RealmAny [value].
 */
class DictionaryAnyWriterCopy(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // Sets the property under key to a dictionary and gets the native map pointer used by the
        // clear and the insert.
        val mapPointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Emptying the map first means the result is a replacement, not a merge with the old
        // entries.
        RealmInterop.realm_dictionary_clear(mapPointer)
        // value must be a RealmAny wrapping a dictionary, or the cast fails. Its entries go in
        // under the given updatePolicy and cache.
        realmAnyMapOperator(obj.mediator, obj.owner, mapPointer, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
