/*
 * Clears a managed object's dictionary property and refills it through the internal interop layer.
 * invoke gets the native map, empties it, wraps it in a RealmAny map operator bound to the
 * object's mediator and owning realm, and then copies the entries in using the stored update
 * policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the dictionary stored under the given property with the dictionary held by the RealmAny value.
class RealmDictionaryReplacer(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val __rlValueDictionary: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first means no key that is absent from the new dictionary survives.
        RealmInterop.realm_dictionary_clear(__rlValueDictionary)
        val dictionary = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            __rlValueDictionary,
            false,
            false
        )
        // The entries come from the constructor's value, which must be a RealmAny dictionary; the
        // invoke argument is never read.
        dictionary.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
