/*
 * Replaces a list property of a managed Realm object with the elements of the constructor's value,
 * through Realm's internal interop. The native list is obtained by key with realm_set_list and
 * cleared. It is then refilled through a RealmAny list operator, and invoke returns the result of
 * insertAll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class ReplaceRealmListAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val `value`: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val list: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer,
            PropertyKey(key))
        // Clearing first, then inserting at index 0, leaves the list holding only the new
        // elements, in their original order.
        RealmInterop.realm_list_clear(list)
        val operator = realmAnyListOperator(obj.mediator, obj.owner, list, false, false)
        return operator.insertAll(0, (`value` as RealmAny).asList(), updatePolicy, cache)
    }
}
