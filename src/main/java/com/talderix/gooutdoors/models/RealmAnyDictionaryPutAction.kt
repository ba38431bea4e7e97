/*
 * Overwrites a dictionary property of a managed object with the entries held by a RealmAny. It
 * first gets the property's native dictionary and empties it, then wraps it in a map operator and
 * copies the entries in.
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

/**
 * Replaces the dictionary stored in the given property with the entries of the [RealmAny] value.
 */
internal class RealmAnyDictionaryPutAction<T>(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: T,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    /**
     * Clearing before putAll means the property ends with exactly the new entries and no leftover
     * keys; the realmValue argument is not read.
     */
    override fun invoke(realmValue: RealmAny) =
        RealmInterop.realm_set_dictionary(obj.objectPointer, key)
            .also(RealmInterop::realm_dictionary_clear)
            .let { realmAnyMapOperator(obj.mediator, obj.owner, it, false, false) }
            .also {
                // The entries come from the constructor's value, and the cast throws if it is not
                // a RealmAny.
                it.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
            }.let { Unit }
}
