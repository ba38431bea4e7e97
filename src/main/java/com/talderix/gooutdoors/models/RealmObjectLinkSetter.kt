// Realm's accessor API used here is internal to the library.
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
 * Stores the object held by a [RealmAny] as a link under [key] of [obj],
 * copying an unmanaged object into the realm first.
 */
class RealmObjectLinkSetter(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The parent's validity is checked before its mediator and owner are read, so an invalid
        // parent throws here before anything is copied.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (value != null) {
            val objectReference = value.realmObjectReference
            if (objectReference != null) {
                // A managed object is linked only when its owner is the same as obj's owner; any
                // other owner is rejected with IllegalArgumentException.
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // An unmanaged object is copied first, and cache maps objects already copied in
                // this operation to their managed copies, while updatePolicy settles primary-key
                // clashes.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // When value is null, linkedReference is null too, and that null reference is what reaches
        // the transport.
        val linkedReference = value?.realmObjectReference
        // The allocator holds native memory for the transport, and freeing it in finally also
        // releases it when setValueTransportByKey throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(linkedReference))
        } finally {
            allocator.free()
        }
    }
}
