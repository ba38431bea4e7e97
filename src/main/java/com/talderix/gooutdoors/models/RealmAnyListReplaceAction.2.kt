package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

// Replaces the list stored under the key with the elements of the captured RealmAny value.
class RealmAnyListReplaceAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    val updatePolicy: UpdatePolicy,
    val cache: Map<Any, Any?>,
) : (RealmAny) -> Boolean {
    /**
     * realmValue is ignored; the elements come from the captured value, which must be a RealmAny
     * or the cast throws.
     */
    override operator fun invoke(realmValue: RealmAny): Boolean {
        val childPtr = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clearing first makes insertAll at index 0 a full replacement.
        RealmInterop.realm_list_clear(childPtr)
        return realmAnyListOperator(obj.mediator, obj.owner, childPtr, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
