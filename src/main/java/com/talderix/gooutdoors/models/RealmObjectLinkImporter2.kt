/*
 * Invoking it with a RealmAny extracts the held object, confirms or imports it into the target's
 * realm, and stores the link by property key using a short-lived allocator.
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
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class RealmObjectLinkImporter2(private val obj: RealmObjectReference<*>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : (RealmAny) -> Unit {
    override operator fun invoke(value: RealmAny) {
        // A null result bypasses both the owner comparison and the import, so a null reference is
        // what gets written.
        var realmObject: BaseRealmObject? = value.asRealmObject<BaseRealmObject>(BaseRealmObject::class)
        // Target validity is checked first, before any import can touch the realm.
        obj.checkValid()
        val mediator = obj.mediator
        val realm = obj.owner
        if (realmObject != null) {
            val objectReference = realmObject.realmObjectReference
            if (objectReference != null) {
                // Owner identity is compared against the target's realm, and a mismatch throws
                // IllegalArgumentException instead of importing a copy.
                if (objectReference.owner != realm) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // A missing reference marks an unmanaged object; copyToRealm stores it using
                // updatePolicy and cache and replaces the local with the managed result.
                realmObject = copyToRealm(
                    mediator,
                    realm.asValidLiveRealmReference(),
                    realmObject,
                    updatePolicy,
                    cache
                )
            }
        }
        // Taken after any import, so the managed copy is the one linked.
        val linkedReference = realmObject?.realmObjectReference
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(linkedReference))
        } finally {
            // Freeing in finally keeps native memory from leaking if setValueTransportByKey fails.
            allocator.free()
        }
    }
}
