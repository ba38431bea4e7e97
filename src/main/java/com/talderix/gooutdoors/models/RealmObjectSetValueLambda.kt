// Accesses Realm's internal API.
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
 * Callback that writes a Realm object, or null, into the property addressed by the raw key,
 * importing unmanaged objects first with the given updatePolicy and cache.
 */
internal class RealmObjectSetValueLambda(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Fails fast if obj is no longer valid, before its mediator and owner are read and used
        // below.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (value != null) {
            // realmObjectReference is null only for objects not yet managed, which is how the two
            // branches below are told apart.
            val reference = value.realmObjectReference
            if (reference != null) {
                // A managed object must share obj's owner; one held by a different owner, such as
                // an outdated instance, is rejected instead of linked.
                if (reference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm first
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // Transport memory is allocated on each call and freed once the write returns or throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            // After the copy branch every non-null value has a reference; a null value passes a
            // null reference to the transport.
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(value?.realmObjectReference))
        } finally {
            allocator.free()
        }
    }
}
