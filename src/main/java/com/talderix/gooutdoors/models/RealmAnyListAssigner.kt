/*
 * Overwrites a list property of a managed object with the list held in a RealmAny, emptying the
 * stored list before inserting the new elements. The file-level suppression is what allows calls
 * into internal Realm APIs.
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
 * Replaces the list stored in property [key] of [obj] with the elements of the [RealmAny] list held in [value].
 */
class RealmAnyListAssigner(
    public val obj: RealmObjectReference<*>,
    public val key: Long,
    public val value: Any,
    public val updatePolicy: UpdatePolicy,
    public val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
    public override operator fun invoke(realmValue: RealmAny): Any {
        val realmInterop = RealmInterop
        val ptr = realmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first makes the call a replacement rather than an append to the existing
        // elements.
        realmInterop.realm_list_clear(ptr)
        val operator = realmAnyListOperator(obj.mediator,obj.owner,ptr,false,false)
        // The cast throws ClassCastException when value is not a RealmAny, and updatePolicy and
        // cache are handed on to the insertion.
        return operator.insertAll(0,(value as RealmAny).asList(),updatePolicy,cache)
    }
}
