/*
 * Stores the realm object carried by a RealmAny into an object property of a managed object,
 * invoked as a function over RealmAny. A value that is already managed must come from the same
 * realm reference as the target, otherwise the call throws. An unmanaged value is first copied
 * into the realm, and a null object passes through as null. The resulting reference is sent
 * through a native transport that is allocated for this single write and freed afterwards.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmObjectValueCopier(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // The target's validity is checked before any copy or native write happens.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        // When this is null, both branches are skipped and a null reference is written below.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        if (value != null) {
            val reference = value.realmObjectReference
            if (reference != null) {
                // Managed objects must belong to the same realm version as the target
                if (reference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // value now becomes the managed copy, made with updatePolicy and cache, so its
                // reference is the one stored.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        val valueReference = value?.realmObjectReference
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(valueReference))
        } finally {
            // Runs even if setValueTransportByKey throws, so the transport's native memory is
            // always released.
            allocator.free()
        }
    }
}
