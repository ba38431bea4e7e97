// Accesses Realm's internal API.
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
 * Callback that replaces a list property, addressed by the raw property key, with the elements of
 * the captured value; updatePolicy and cache are handed on to insertAll.
 */
internal class RealmListInsertAllLambda(
private val obj: RealmObjectReference<*>,
private val key: Long,
private val value: Any?,
private val updatePolicy: UpdatePolicy,
private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
override fun invoke(p1: RealmAny): Any {
    // A native list is set on the property and emptied before inserting at index 0, so the result
    // holds exactly the elements of value.
    val newList = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    RealmInterop.realm_list_clear(newList)
    // value must be a non-null RealmAny or the cast throws; the callback returns whatever
    // insertAll returns.
    return realmAnyListOperator(obj.mediator, obj.owner, newList, false, false)
        .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
}

}
