/*
 * Wraps a list rewrite as a function object: invoking it sets an object's property to a list,
 * empties it, and inserts the captured value's elements from index 0.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

// Clears the list stored under the key and refills it from the captured RealmAny value.
class RealmAnyListRefillAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    val updatePolicy: UpdatePolicy,
    val cache: MutableMap<BaseRealmObject, BaseRealmObject>
): (RealmAny) -> Boolean {
    override operator fun invoke(realmValue: RealmAny): Boolean {
        // Gets a list pointer for the property at key on the referenced object.
        val childPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first means only the new elements remain, in their captured order.
        RealmInterop.realm_list_clear(childPtr)
        // The captured value must be a RealmAny or the cast throws; the returned Boolean is
        // whatever insertAll reports.
        return realmAnyListOperator(obj.mediator, obj.owner, childPtr, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
