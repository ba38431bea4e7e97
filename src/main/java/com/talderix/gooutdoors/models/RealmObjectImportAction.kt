/*
 * Links the object held in a RealmAny to one property of a managed realm object, found by its
 * numeric key. The incoming object is first checked if it is already managed, or copied in if it
 * is not, so that the link always points at an object of the same owner. Its reference is then
 * packed into a native transport value through a temporary allocator and written by key.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Stores the object held by a [RealmAny] under the given key, copying it into the realm
 * first if it is not managed yet.
 */
private class RealmObjectImportAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // This may be null; the checks below are then skipped, managedReference stays null, and a
        // null link is written.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The target is checked before its mediator and owner are read, so an invalid target fails
        // here, before any copy or write.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (value != null) {
            val valueReference = value.realmObjectReference
            // A non-null reference means the object is already managed, so it is linked as it is,
            // with no copy.
            if (valueReference != null) {
                // Managed objects must belong to the same realm version
                if (valueReference.owner != owner) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    )
                }
            } else {
                // An unmanaged object is copied into the live realm first, and the managed copy
                // replaces value, so the copy's reference is the one that gets linked.
                value = copyToRealm(
                    mediator,
                    owner.asValidLiveRealmReference(),
                    value,
                    updatePolicy,
                    cache
                )
            }
        }
        val managedReference = value?.realmObjectReference
        // The allocator owns the native memory behind the transport value, and freeing it in
        // finally releases that memory even when the write throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(managedReference)
            )
        } finally {
            allocator.free()
        }
    }
}
