/*
 * Overwrites a list property of a managed Realm object with the elements of the RealmAny list
 * captured as value. It works in three steps: it resolves the native list for key, clears it, and
 * then inserts everything starting at index 0. Its return value is whatever insertAll reports.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list stored under [key] with the elements of the [RealmAny] list in [value].
 */
class RealmAnyListAssigner2(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Without this clear, the old elements would remain after the newly inserted ones.
        RealmInterop.realm_list_clear(nativePointer)
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).insertAll(
            0,
            (this.value as RealmAny).asList(),
            this.updatePolicy,
            this.cache
        )
    }
}
