/*
 * Replaces a dictionary property of a managed Realm object with the entries of the constructor's
 * value, through Realm's internal interop. The native dictionary is obtained by key with
 * realm_set_dictionary and cleared. It is then refilled through a RealmAny map operator, using the
 * given update policy and copy cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class ReplaceRealmDictionaryAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val `value`: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val dictionary: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(obj.objectPointer,
                PropertyKey(key))
        RealmInterop.realm_dictionary_clear(dictionary)
        val operator = realmAnyMapOperator(obj.mediator, obj.owner, dictionary, false, false)
        // The cast throws ClassCastException when value is not a RealmAny.
        operator.putAll((`value` as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
