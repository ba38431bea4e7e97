/*
 * Replaces a Realm object's dictionary property, found by property key, with the entries of a
 * captured RealmAny, as a callable taking a RealmAny. It opens the native dictionary, clears it,
 * wraps it in a map operator and puts every entry in with the given update policy and object
 * cache.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

class RealmDictionaryPutAllSetter(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit  {
    override fun invoke(realmValue: RealmAny) {
        // The entries come from the constructor's value, which must be a RealmAny or the cast
        // fails; the invoke argument itself is never read.
        RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key)).run {
            // Reset dictionary before setting new value
            RealmInterop.realm_dictionary_clear(this)
            realmAnyMapOperator(obj.mediator, obj.owner, this, false, false)
        }.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
