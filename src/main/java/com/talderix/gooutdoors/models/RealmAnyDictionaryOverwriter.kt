/*
 * Overwrites the dictionary stored under the property key on obj with the dictionary carried by
 * value; Suppress permits use of Realm's internal interop calls and object references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Updater dealing with `RealmAny` values that clears out the entire dictionary at [key] before
 * writing the entries of [value].
 */
class RealmAnyDictionaryOverwriter(
    val obj: RealmObjectReference<*>,
    val key: Long,
    val value: Any,
    val updatePolicy: UpdatePolicy,
    val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // Resolves the native dictionary for the property key from obj's object pointer, and the
        // next step empties it so only value's entries remain.
        val dictionaryPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_dictionary_clear(dictionaryPtr)
        // updatePolicy and cache go straight to putAll, which applies them as the dictionary's
        // entries are written.
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            dictionaryPtr,
            false,
            false
        )
            .putAll(
                (value as RealmAny).asDictionary(),
                updatePolicy,
                cache
            )
    }
}
