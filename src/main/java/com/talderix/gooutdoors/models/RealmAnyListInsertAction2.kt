/*
 * Overwrites a list property of a managed object with the elements of a RealmAny. It gets the
 * native list, empties it, then inserts the new elements.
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
 * Replaces the list stored in the given property with the elements of the [RealmAny] value.
 */
internal class RealmAnyListInsertAction2<T>(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: T,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
    /**
     * Returns whatever insertAll returns, not Unit, and the realmValue argument is not read.
     */
    override fun invoke(realmValue: RealmAny): Any? =
            RealmInterop.realm_set_list(obj.objectPointer, key)
                .also(RealmInterop::realm_list_clear)
                .let {
                    // The list operator applies the update policy and cache when elements are
                    // written.
                    realmAnyListOperator(obj.mediator, obj.owner, it, false, false)
                }
                .let {
                    // Because the list was just cleared, inserting at index 0 keeps the source
                    // order. Three elements end up at positions 0, 1 and 2.
                    it.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
                }
}
