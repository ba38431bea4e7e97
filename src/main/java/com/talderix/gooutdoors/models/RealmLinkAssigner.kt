// Uses Realm's internal API in the same way as its compiler plugin.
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
 * Acts as a setter callback: invoked with a RealmAny, it writes that value's object as the link
 * stored under key on obj, using updatePolicy and cache only when an unmanaged object has to be
 * copied in first.
 */
class RealmLinkAssigner(private val obj: RealmObjectReference<*>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) :
    (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        var typedObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Runs before mediator and owner are read, so an invalid obj fails here rather than
        // partway through a copy.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (typedObject != null) {
            val objectReference = typedObject.realmObjectReference
            if (objectReference != null) {
                // A managed object is accepted only if its owner is the same realm reference as
                // obj's; an object from another version or realm is rejected rather than linked.
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm before they are linked.
                typedObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), typedObject, updatePolicy, cache)
            }
        }
        // Stays null when no object was obtained from the RealmAny, and that null is what reaches
        // the transport.
        val link = typedObject?.realmObjectReference
        // Native memory for the transport belongs to this allocator and is released in the finally
        // block even if the write throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(link))
        } finally {
            allocator.free()
        }
    }
}
