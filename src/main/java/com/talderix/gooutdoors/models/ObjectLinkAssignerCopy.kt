/*
 * Points an object-link property of a managed Realm object at the object inside a RealmAny. The
 * target is verified, or copied in if unmanaged. Its reference is then packed into a native
 * transport, written by key and released. The suppressions allow Realm's internal APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Points the object link stored under [key] of [obj] at the object held by a RealmAny,
 * copying an unmanaged object into the realm first.
 */
class ObjectLinkAssignerCopy(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // The link target is the object that realmValue holds.
        var linkedObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // obj must be valid before its mediator and owner are used, so a stale obj fails before
        // any write.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        if (linkedObject != null) {
            val linkedRealmReference = linkedObject.realmObjectReference
            if (linkedRealmReference != null) {
                // An already managed object owned by a different realm reference is refused with
                // IllegalArgumentException.
                if (linkedRealmReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // An unmanaged target is first copied into the live realm using updatePolicy and
                // cache, and the managed copy is linked instead.
                linkedObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), linkedObject, updatePolicy, cache)
            }
        }
        // Transport memory is native and comes from this allocator, so the finally block releases
        // it on success and on failure.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                key,
                allocator.realmObjectTransport(linkedObject?.realmObjectReference)
            )
        } finally {
            allocator.free()
        }
    }
}
