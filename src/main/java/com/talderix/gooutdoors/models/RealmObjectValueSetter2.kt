/*
 * Sets an object-link property on a managed Realm object from a RealmAny that holds an object or
 * nothing. A managed value must share the target's owner, an unmanaged value is first copied into
 * the Realm with the given update policy and cache, and an empty value leaves the reference null
 * so the link is cleared. The final reference goes to RealmObjectHelper in a native transport
 * whose memory is freed afterward.
 */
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

class RealmObjectValueSetter2(
    val obj: RealmObjectReference<*>,
    val key: PropertyKey,
    val updatePolicy: UpdatePolicy,
    val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // var because an unmanaged value is replaced below by its managed copy.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (value != null) {
            val ref = value.realmObjectReference
            if (ref != null) {
                // A managed object whose owner differs from the target's fails require with
                // IllegalArgumentException instead of being linked.
                require(ref.owner == owner) {
                    "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                        "up-to-date version of the object in the given context before importing\n" +
                        "it."
                }
            } else {
                // Unmanaged objects are copied into the realm before being linked
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // Null when realmValue held no object, which sets the link to null.
        val reference = value?.realmObjectReference

        // The allocator's native memory is freed in finally, even when setting the value throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(reference))
        } finally {
            allocator.free()
        }
    }
}
