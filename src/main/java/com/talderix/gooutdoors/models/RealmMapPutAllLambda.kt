// Accesses Realm's internal API.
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
 * Callback that replaces a dictionary property, addressed by the raw property key, with the
 * entries of the captured value; updatePolicy and cache are handed on to putAll.
 */
internal class RealmMapPutAllLambda(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val newDict = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing before putAll means keys not present in value do not survive, giving a full
        // replacement rather than a merge.
        RealmInterop.realm_dictionary_clear(newDict)
        // value must be a non-null RealmAny or the cast throws, and at that point the dictionary
        // has already been cleared.
        realmAnyMapOperator(obj.mediator, obj.owner, newDict, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
