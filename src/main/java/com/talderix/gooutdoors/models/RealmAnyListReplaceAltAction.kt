/*
 * Replaces the contents of a RealmAny list property on a Realm object. Invoking it obtains the
 * list for the key, empties it, then inserts every element of the constructor's value at index 0.
 * The resulting list therefore matches that value exactly, using the given update policy and
 * cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list stored under [key] of [obj] with the elements of the list held by [value].
 */
internal class RealmAnyListReplaceAltAction(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any?> {

    /**
     * The passed realmValue is ignored; only the captured value decides what the list will
     * contain.
     */
    override operator fun invoke(realmValue: RealmAny): Any? {
        val interop = RealmInterop
        val pointer = interop.realm_set_list(obj.objectPointer, key)
        // Without this clear, the inserted elements would be added to the existing ones instead of
        // replacing them.
        interop.realm_list_clear(pointer)
        // A value that is not a RealmAny wrapping a list makes the cast or asList throw after the
        // list has already been cleared.
        return realmAnyListOperator(obj.mediator, obj.owner, pointer, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
