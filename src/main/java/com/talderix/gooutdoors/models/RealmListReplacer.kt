// Realm's accessor API used here is internal to the library.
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

/**
 * Replaces the list stored in [obj] with the elements of the list held by [value].
 *
 * @param obj the object containing the reference to the list.
 * @param key the key in [obj] where the list can be found.
 * @param value the [RealmAny] holding the list to insert into the Realm [obj].
 * @param updatePolicy how to handle conflicts.
 * @param cache the cache of already added Realm objects during this call.
 */
class RealmListReplacer(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {

    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Cleared first so the insert below replaces the old contents instead of appending to
        // them.
        RealmInterop.realm_list_clear(nativePointer)
        // Inserting at index 0 into the empty list keeps the source order. value must be a
        // RealmAny holding a list, or the cast throws. The cache shares copies of objects already
        // imported during this call.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false,
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
