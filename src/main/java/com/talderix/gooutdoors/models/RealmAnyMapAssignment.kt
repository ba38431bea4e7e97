// Uses Realm's internal API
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
 * Replaces a dictionary-valued property, addressed by its raw key, with the entries of value,
 * which must be a RealmAny holding a dictionary.
 */
internal class RealmAnyMapAssignment(
    val obj: RealmObjectReference<BaseRealmObject>,
    val key: Long,
    val value: Any,
    val updatePolicy: UpdatePolicy,
    val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // We have to clear the dictionary before adding new values
        val mapPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Emptying first means keys absent from the new dictionary do not survive, so {a:1, b:2}
        // assigned {b:3} ends as {b:3}.
        RealmInterop.realm_dictionary_clear(mapPtr)

        // putAll adds each entry using the caller's updatePolicy and cache, and nothing is
        // returned.
        realmAnyMapOperator(obj.mediator, obj.owner, mapPtr, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
