/*
 * Sets an object-link property of a managed object from the object held in a RealmAny and writes
 * it through a native transport value. A value already managed must belong to the same realm
 * reference as the target. An unmanaged value is copied into the realm first, and a null value
 * leaves the reference empty so an empty link is written. The file-level suppression allows calls
 * into internal Realm APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Stores the object held in a [RealmAny] as a link in property [key] of [obj],
 * copying unmanaged objects into the realm first.
 */
class RealmObjectLinkAssigner(
    public val obj: RealmObjectReference<*>,
    public val key: Long,
    public val updatePolicy: UpdatePolicy,
    public val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    public override operator fun invoke(realmValue: RealmAny) {
        val obj_converted = obj
        val key_converted = key
        var value_converted: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        val updatePolicy_converted = updatePolicy
        val cache_converted = cache
        // Checks the target is still valid before its owner and mediator are read.
        obj_converted.checkValid()
        val realmReference = obj_converted.owner
        val mediator = obj_converted.mediator
        var newObjectReference: RealmObjectReference<*>? = null
        if (value_converted != null) {
            val nowOwned = value_converted.realmObjectReference
            if (nowOwned != null) {
                // A managed object from a different realm reference is refused instead of being
                // linked.
                if (nowOwned.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // The copy goes into the live realm and uses the given update policy and cache.
                value_converted = copyToRealm(mediator, realmReference.asValidLiveRealmReference(),
                    value_converted, updatePolicy_converted, cache_converted)
            }
        }
        if (value_converted != null) {
            val value_converted_converted = value_converted.realmObjectReference
            newObjectReference = value_converted_converted
        }
        // The allocator backs the transport value and is freed in finally, so native memory is
        // released even if the write throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj_converted, PropertyKey(key_converted),
                allocator.realmObjectTransport(newObjectReference))
        } finally {
            allocator.free()
        }
    }
}
