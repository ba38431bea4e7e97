/*
 * Clears a managed object's list property and refills it through the internal interop layer. The
 * native list is wrapped in a RealmAny list operator tied to the object's mediator and owning
 * realm.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the list stored under the given property with the list held by the RealmAny value.
class RealmListReplacer2(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val listPointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing before inserting ensures that none of the old elements remain after the new
        // ones are added.
        RealmInterop.realm_list_clear(listPointer)
        val list = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            listPointer,
            false,
            false,
        )
        // The elements come from the constructor's value, not the invoke argument, and go in at
        // index 0 of the now empty list; the result of insertAll is returned.
        return list.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
