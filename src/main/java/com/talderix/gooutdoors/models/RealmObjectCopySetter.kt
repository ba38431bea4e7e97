/*
 * Writes one object link property from a RealmAny through Realm's internal API. Invoke unwraps the
 * object and checks that the owning object is still valid. It then gets a managed target in the
 * same realm, reusing one already managed there or copying an unmanaged one in. Finally it passes
 * that reference to the native setter through a temporary allocator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
 * Sets an object link property to the object held by a RealmAny value, copying it into the realm if it is unmanaged.
 */
public class RealmObjectCopySetter(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        obj.checkValid()
        val mediator = obj.mediator
        val handle = obj.owner
        var linkRef: RealmObjectReference<BaseRealmObject>? = null
        // A null target leaves linkRef null, so a null reference is what gets passed to the
        // setter.
        val managedLink = if (value != null) {
            val realmObjectReference = value.realmObjectReference
            if (realmObjectReference != null) {
                // A managed object whose owner differs from this object's realm reference fails
                // here with IllegalArgumentException instead of being linked.
                require(realmObjectReference.owner == handle) { "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit." }
                value
            } else {
                copyToRealm(mediator, handle.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            null
        }
        if (managedLink != null) {
            linkRef = managedLink.realmObjectReference
        }
        // The allocator holds native memory for the transport value, and the finally block frees
        // it even when the set call throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(linkRef))
        } finally {
            allocator.free()
        }
    }
}
