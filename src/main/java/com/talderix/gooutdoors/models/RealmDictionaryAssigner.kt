/*
 * Acts as a callback that overwrites one Realm object's dictionary property with another
 * dictionary's contents. Each invoke fetches the native dictionary for the stored key, empties it,
 * wraps it in a RealmAny map accessor and copies the entries in using the stored update policy and
 * object cache.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the dictionary stored under [key] with the entries of the dictionary held in [value].
class RealmDictionaryAssigner(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first means keys missing from the source do not survive, so the result replaces
        // the old entries rather than merging with them.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val dictAccessor =
            realmAnyMapOperator(
                obj.mediator,
                obj.owner,
                nativePointer,
                false,
                false
            )
        // value must be a RealmAny holding a dictionary, or the cast fails, and it fails only
        // after the existing entries are already cleared.
        dictAccessor.putAll(
            from = (value as RealmAny).asDictionary(),
            updatePolicy = updatePolicy,
            cache = cache
        )
    }
}
