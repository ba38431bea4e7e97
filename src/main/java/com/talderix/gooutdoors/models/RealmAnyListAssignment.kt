// Uses Realm's internal API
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
 * Replaces a list-valued property, addressed by its raw key, with the elements of value, which
 * must be a RealmAny holding a list or the cast throws.
 */
internal class RealmAnyListAssignment(
    val obj: RealmObjectReference<BaseRealmObject>,
    val key: Long,
    val value: Any,
    val updatePolicy: UpdatePolicy,
    val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        // We have to clear the list before adding new values
        val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first makes insertAll at index 0 leave exactly the new elements; otherwise the
        // old entries would follow them.
        RealmInterop.realm_list_clear(listPtr)
        // updatePolicy and the caller's cache map are passed to insertAll unchanged, and its
        // result is returned.
        return realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
