/*
 * Wraps a dictionary replacement as a one-argument callback. On each invoke it looks up the native
 * dictionary for the property key on the wrapped object, empties it, and wraps it in a RealmAny
 * map operator bound to the object's mediator and owner. It then copies in the entries of the
 * value captured at construction, applying the stored update policy and cache. The RealmAny
 * argument passed to invoke is never read. The suppression lets this file reach Realm's internal
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.types.RealmAny

/**
 * Clears the dictionary stored under the given property and refills it from the
 * dictionary held by the captured RealmAny value.
 */
class RealmDictionaryPutAllLambda(
    val obj: RealmObjectReference<*>,
    val key: Long,
    val value: Any?,
    val updatePolicy: UpdatePolicy,
    val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny) {
        val childPointer: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(this.obj.objectPointer, PropertyKey(this.key))
        // Clearing first makes this a replacement rather than a merge, so keys missing from the
        // source do not survive.
        RealmInterop.realm_dictionary_clear(childPointer)
        val operator = realmAnyMapOperator(
            this.obj.mediator,
            this.obj.owner,
            childPointer,
            false,
            false
        )
        // The captured value must be a RealmAny holding a dictionary; anything else fails here,
        // after the clear has already run.
        val realmAnyValue = this.value
        operator.putAll(
            (realmAnyValue as RealmAny).asDictionary(),
            this.updatePolicy,
            this.cache
        )
    }
}
