/*
 * Acts as a RealmAny callback that rewrites one dictionary property, chosen by key, on a managed
 * object. It obtains the native map, empties it, wraps it in a RealmAny map operator and copies in
 * the dictionary captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.types.BaseRealmObject

class DictionaryValueSetter(private val obj : io.realm.kotlin.internal.RealmObjectReference<*>, val key : io.realm.kotlin.internal.interop.PropertyKey, private val value: Any?, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Unit> {

    // Replaces the stored dictionary with the entries of the captured value
    override fun invoke(realmValue: io.realm.kotlin.types.RealmAny) {
        val dicPointer: io.realm.kotlin.internal.interop.NativePointer<io.realm.kotlin.internal.interop.RealmMapT> = io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first means keys missing from the new dictionary do not survive.
        io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(dicPointer)
        val strDic = io.realm.kotlin.internal.realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            dicPointer,
            false,
            false
        )

        // value must be a RealmAny holding a dictionary, or the cast throws.
        strDic.putAll((value as io.realm.kotlin.types.RealmAny).asDictionary(), updatePolicy, cache)
    }
}
