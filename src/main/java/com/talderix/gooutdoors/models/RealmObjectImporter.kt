/*
 * Stores the realm object held by a RealmAny into an object property of a managed object. invoke
 * extracts the object, rejects managed objects owned by a different realm reference, and copies
 * unmanaged ones into the target realm with the stored update policy and cache. It then writes the
 * managed reference by property key as a transport value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmObjectImporter(private val obj: RealmObjectReference<*>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Checks that the target object is still valid before any copy is made.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        if (value != null) {
            val objectReference = value.realmObjectReference
            if (objectReference != null) {
                // Managed objects must belong to the same realm version as the target object
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // The managed copy replaces value, so its reference is the one written; the stored
                // cache is passed through to the copy.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // If value is null, managedReference is also null, and that null is what gets written.
        val managedReference = value?.realmObjectReference
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(managedReference))
        } finally {
            allocator.free()
        }
    }
}
