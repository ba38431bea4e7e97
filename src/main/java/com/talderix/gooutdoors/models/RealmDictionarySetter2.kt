/*
 * Replaces a Realm object's dictionary property with the entries of a RealmAny dictionary, as a
 * callback taking a RealmAny. The constructor captures the target object, the property key, the
 * source value, the update policy and an object cache. invoke ignores its argument and copies from
 * the captured value instead.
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

internal class RealmDictionarySetter2 (
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        val dictionary = RealmInterop.realm_set_dictionary(
            obj.objectPointer, PropertyKey(key)
        )
        // Clearing first makes this a replacement, not a merge, so keys missing from the new
        // dictionary are dropped.
        RealmInterop.realm_dictionary_clear(dictionary)
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            dictionary,
            false,
            false
        )
        // value must hold a RealmAny dictionary or the cast throws; the caller's cache is passed
        // on to putAll.
        operator.putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
