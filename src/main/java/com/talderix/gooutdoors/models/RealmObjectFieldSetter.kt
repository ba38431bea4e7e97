/*
 * Points an object link property at the object carried by a RealmAny, using Realm internals
 * exposed by the file-level suppression. After confirming the owning object is valid, invoke keeps
 * an already managed target that shares the owner's realm reference. An unmanaged target is copied
 * in with the given update policy and cache instead. The resulting reference is handed to
 * setValueTransportByKey.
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
public class RealmObjectFieldSetter(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val asRealmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before mediator and owner are read, so an invalid object is rejected
        // before anything is copied.
        obj.checkValid()
        val mediator = obj.mediator
        val handle = obj.owner
        var linkRef: RealmObjectReference<BaseRealmObject>? = null
        val managedLink = if (asRealmObject != null) {
            val realmObjectReference = asRealmObject.realmObjectReference
            if (realmObjectReference != null) {
                // Linking requires the same owner, so an object read from another realm reference
                // must first be refreshed with findLatest.
                require(realmObjectReference.owner == handle) { "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit." }
                asRealmObject
            } else {
                copyToRealm(mediator, handle.asValidLiveRealmReference(), asRealmObject, updatePolicy, cache)
            }
        } else {
            null
        }
        if (managedLink != null) {
            linkRef = managedLink.realmObjectReference
        }
        // Native memory for the transport lives only until the finally block frees it, whether or
        // not the set succeeds.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(linkRef))
        } finally {
            allocator.free()
        }
    }
}
