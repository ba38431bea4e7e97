/*
 * Replaces a managed Realm object's dictionary property with the entries of a RealmAny dictionary.
 * It gets the native dictionary for the property key, clears it, then copies every entry through
 * Realm's internal map operator using the given update policy and object cache. The file-level
 * Suppress allows these internal Realm APIs to be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmDictionarySetter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    /**
     * The realmValue argument is ignored; entries come from the stored value, and the cast throws
     * if that value is not a RealmAny.
     */
    override fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first makes the call a full replacement: keys missing from the new dictionary
        // do not survive.
        RealmInterop.realm_dictionary_clear(nativePointer)
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
