/*
 * Replaces a Realm object's list property with the elements of a RealmAny list and returns the
 * insert result.
 */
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

/**
 * Works like RealmDictionaryAssignment but for lists, and the elements come from value, not from
 * the invoke argument.
 */
internal class RealmListAssignment(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val `value`: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any {
    public override fun invoke(realmValue: RealmAny): Any {
        val listPointer: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(obj.`objectPointer`, key)
        // Clearing before inserting drops the old elements, so a three-item list replaced by two
        // items ends with exactly two.
        RealmInterop.realm_list_clear(listPointer)
        // Inserting at index 0 into the empty list keeps the source order, and the result of
        // insertAll is returned to the caller.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            listPointer,
            false,
            false,
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
