/*
 * Replaces the list stored in one property of a realm object with the list held in a RealmAny
 * value. invoke gets a native list handle for the property key and clears it. It then inserts
 * every element of the value's list at index 0 through a RealmAny list operator, passing the
 * update policy and cache along.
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
import kotlin.jvm.functions.Function1

class RealmAnyListSetter2(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any?> {
    /**
     * The realmValue argument is not read; the list comes from the value captured at construction,
     * which must be a RealmAny.
     */
    public override operator fun invoke(realmValue: RealmAny): Any? {
        val nativePointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first makes the insert at index 0 a full replacement rather than an addition to
        // the old elements.
        RealmInterop.realm_list_clear(nativePointer)
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
