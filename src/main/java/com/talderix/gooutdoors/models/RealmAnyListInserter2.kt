/*
 * Writes a RealmAny list into one property of a managed Realm object. Each call gives the property
 * a list, empties it, and inserts the captured value's elements starting at index 0.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the list stored under [key] on [obj] with the elements of the RealmAny list [value].
class RealmAnyListInserter2(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Boolean {
    override fun invoke(realmValue: RealmAny): Boolean {
        // realm_set_list makes the property hold a list and returns a native handle to it.
        val list = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first means the list holds only the new elements and never any left over from
        // earlier.
        RealmInterop.realm_list_clear(list)
        // The update policy and the object cache are passed into insertAll, and its Boolean result
        // is returned. A value that is not a RealmAny makes the cast throw.
        return realmAnyListOperator(obj.mediator, obj.owner, list, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
