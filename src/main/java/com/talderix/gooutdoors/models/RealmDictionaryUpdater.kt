/*
 * Replaces a dictionary property on a managed Realm object when called, in three steps. It
 * resolves the native map for the property key from the object's pointer and clears every existing
 * entry. It then copies each entry of the captured RealmAny dictionary in through the internal map
 * operator, passing along the update policy and cache.
 */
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

/**
 *  Replaces the dictionary stored under [key] with the dictionary held by [value].
 */
class RealmDictionaryUpdater(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        // realm_set_dictionary gives back the map pointer for this property on the object; both
        // the clear and the putAll below act on this same pointer.
        val rawMapPointer: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(
                this.obj.objectPointer,
                PropertyKey(key),
            )

        // Clear the native dictionary before inserting the new entries.
        RealmInterop.realm_dictionary_clear(rawMapPointer)

        // Insert new entries
        realmAnyMapOperator(obj.mediator, obj.owner, rawMapPointer, false, false).putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy = updatePolicy,
            cache = cache,
        )
    }
}
