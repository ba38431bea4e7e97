// Uses Realm's internal API.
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
 * Callback that replaces a dictionary property, found by key, with the entries of the captured
 * value; the RealmAny argument is not read.
 */
internal class DictionaryImportAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val ptr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first makes this a full replacement, so keys missing from the new dictionary do
        // not survive.
        RealmInterop.realm_dictionary_clear(ptr)
        // Nested objects are imported under updatePolicy through the shared cache; value must be a
        // RealmAny holding a dictionary, or the cast or asDictionary throws.
        realmAnyMapOperator(obj.mediator, obj.owner, ptr, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
