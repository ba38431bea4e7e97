/*
 * Replaces a Realm object's dictionary property through Realm's internal interop calls, which the
 * file-level suppression makes reachable. The constructor captures the target object, property
 * key, new value, update policy and copy cache. Each invoke gets the native map for that key,
 * empties it, then writes every entry of the captured value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the contents of a dictionary property with the dictionary held by the captured RealmAny value,
 * clearing any existing entries first.
 */
public class RealmDictionarySetter3<T>(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: PropertyKey,
    private val value: T,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val dictionaryPointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first makes this a full replacement: an old {a, b} given {b, c} ends as {b, c},
        // not {a, b, c}.
        RealmInterop.realm_dictionary_clear(dictionaryPointer)
        val mapOperator = realmAnyMapOperator(obj.mediator, obj.owner, dictionaryPointer, false, false)
        mapOperator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
