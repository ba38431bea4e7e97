/*
 * Overwrites a dictionary property of a managed Realm object with new content: invoking it gets
 * the native dictionary for the property key on obj, empties it, then copies in the entries of
 * value, which must be a RealmAny holding a dictionary. The suppression lets this file call the
 * Realm library's internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmAnyDictionaryClearAction(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val optionalDictionary = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first means keys absent from the new dictionary do not survive the write.
        RealmInterop.realm_dictionary_clear(optionalDictionary)
        val valueToBeSet = (value as RealmAny).asDictionary()
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            optionalDictionary,
            false,
            false
        ).putAll(
            valueToBeSet,
            updatePolicy,
            cache
        )
    }
}
