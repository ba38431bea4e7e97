/*
 * Replaces a Realm object's dictionary property with the entries of a RealmAny dictionary.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * The dictionary to write comes from value, not from the invoke argument, and updatePolicy and
 * cache are passed unchanged to putAll.
 */
internal class RealmDictionaryAssignment(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val `value`: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    public override fun invoke(realmValue: RealmAny) {
        // realm_set_dictionary sets the property identified by key on the native object to a
        // dictionary and returns a native pointer to it.
        val dictionaryPointer: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(obj.`objectPointer`, key)
        // Clearing first makes this a replacement; without it, old keys missing from the new map
        // would stay.
        RealmInterop.realm_dictionary_clear(dictionaryPointer)
        // value must be a RealmAny that holds a dictionary, and its entries are copied in under
        // the given update policy.
        realmAnyMapOperator(
            obj.`mediator`,
            obj.`owner`,
            dictionaryPointer,
            false,
            false,
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
