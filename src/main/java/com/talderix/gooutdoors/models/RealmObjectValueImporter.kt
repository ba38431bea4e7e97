/*
 * Acts as a one-shot setter for a RealmAny that holds an object: it validates the target, ensures
 * the referenced object belongs to the target's realm, and then writes a native transport of that
 * reference into the property key. The update policy and shared cache given at construction are
 * passed to each copy, so objects reached several times in one import are copied only once.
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

// Stores the object held by a RealmAny in the given property, copying unmanaged objects into the realm first.
public class RealmObjectValueImporter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before mediator and owner are read, so a closed or deleted target
        // fails before anything is copied.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (value != null) {
            val valueReference = value.realmObjectReference
            if (valueReference != null) {
                // A managed object from another realm reference, such as an older version, is
                // rejected rather than linked across versions.
                if (valueReference.owner != owner) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    )
                }
            } else {
                // Unmanaged objects are copied into the live realm, and the cache maps each
                // original to its copy so repeated references reuse one copy.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // The allocator owns the native memory behind the transport.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(value?.realmObjectReference)
            )
        } finally {
            // Memory is freed even if the setter throws, and only after the value has been
            // written.
            allocator.free()
        }
    }
}
