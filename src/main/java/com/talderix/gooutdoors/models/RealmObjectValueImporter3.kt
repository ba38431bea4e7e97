/*
 * Acts as a RealmAny callback that stores an object link in the property named by key on a managed
 * object. The object from the value is accepted as is when managed by the same owner. It is copied
 * into the realm when unmanaged. It is then written via a native transport created and freed
 * within the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject

class RealmObjectValueImporter3(private val obj : io.realm.kotlin.internal.RealmObjectReference<*>, private val key : io.realm.kotlin.internal.interop.PropertyKey, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Unit> {

    // Links the object held by the value; unmanaged objects are copied into the realm first
    override fun invoke(realmValue: io.realm.kotlin.types.RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The target object is checked before its mediator and owner are used.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (value != null) {
            val valueReference = value.realmObjectReference
            if (valueReference != null) {
                // A managed value from another owner fails here and nothing is written.
                if (valueReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // value is reassigned to the managed copy, whose reference is what gets linked.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        val allocator = JvmMemTrackingAllocator()
        try {
            // With a null value the reference passed to the transport is null.
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(value?.realmObjectReference))
        } finally {
            // Freeing in finally releases native memory even when the write throws.
            allocator.free()
        }
    }

}
