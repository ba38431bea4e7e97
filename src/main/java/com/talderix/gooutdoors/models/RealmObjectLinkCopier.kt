/*
 * When invoked with a RealmAny, it resolves the held object, checks or imports it, and then writes
 * the link through a temporary native allocator.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Links the object held by a RealmAny into the property; unmanaged objects are copied into the realm first,
// managed objects must belong to the same realm version.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Suppress INVISIBLE_MEMBER since we call into internal operations.
internal class RealmObjectLinkCopier(private val obj: RealmObjectReference<*>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : (RealmAny) -> Unit {
    override operator fun invoke(value: RealmAny) {
        // asRealmObject may yield null; a null object skips the owner check and the copy, and a
        // null reference reaches the transport.
        var realmObject: BaseRealmObject? = value.asRealmObject<BaseRealmObject>(BaseRealmObject::class)
        // The target is validated before any object is copied into the realm.
        obj.checkValid()
        val mediator = obj.mediator
        val realm = obj.owner
        if (realmObject != null) {
            val objectReference = realmObject.realmObjectReference
            if (objectReference != null) {
                // A managed object whose owner differs from the target's realm reference is
                // rejected instead of being copied.
                if (objectReference.owner != realm) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // No reference means the object is unmanaged; copyToRealm persists it under
                // updatePolicy and returns the managed copy that gets linked.
                realmObject = copyToRealm(
                    mediator,
                    realm.asValidLiveRealmReference(),
                    realmObject,
                    updatePolicy,
                    cache
                )
            }
        }
        // The reference is read after the copy, so the link points at the managed copy rather than
        // the unmanaged original.
        val linkedReference = realmObject?.realmObjectReference
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(linkedReference))
        } finally {
            // The allocator's native memory is released in finally, even when the setter throws.
            allocator.free()
        }
    }
}
