// Uses Realm's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Callback that sets an object-link property, found by key, to the object held in the given
 * RealmAny, importing an unmanaged object first.
 */
internal class EmbeddedObjectImportAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Fails before any write if the target object is no longer valid.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        // A null value skips the import steps, and a null reference is then written.
        if (value != null) {
            val valueReference = value.realmObjectReference
            // A non-null reference means the object is already managed, so it is linked as is
            // rather than copied.
            if (valueReference != null) {
                // Managed objects must belong to the same realm version as the target object
                if (valueReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the target's live realm; the cache keeps one
                // copy per source object across a single import.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // The allocator holds native memory for the transport value; the finally block frees it
        // even when the setter throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(value?.realmObjectReference)
            )
        } finally {
            allocator.free()
        }
    }
}
