/*
 * Callable that rewrites a dictionary column of a managed object from the captured value. invoke
 * obtains the native map for the key, empties it, then fills it through a RealmAny map operator
 * using the given updatePolicy and cache.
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

class RealmAnyDictionaryPutter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Emptying first drops stale keys: an old map {a, b} filled from a new {b, c} ends as
        // exactly {b, c}.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val inserter1 = realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, false, false)
        // The entries come from the captured value, which must be a RealmAny; the invoke argument
        // is not read.
        inserter1.putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
