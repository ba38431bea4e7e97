/*
 * Replaces a dictionary property of a managed Realm object with the entries of a stored RealmAny
 * value, using library internals that the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

class RealmAnyDictionarySetter(
    private val reference: RealmObjectReference<BaseRealmObject>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val dictionaryPointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(reference.objectPointer, key)
        // Clearing first leaves the property holding exactly the new entries instead of a merge
        // with old keys.
        RealmInterop.realm_dictionary_clear(dictionaryPointer)
        // value must hold a RealmAny dictionary; its entries are written with the stored update
        // policy and cache.
        realmAnyMapOperator(reference.mediator, reference.owner, dictionaryPointer, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
