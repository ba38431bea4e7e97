/*
 * Writes an object link into a property of a Realm object when called with a RealmAny that holds
 * the linked object. The target object, property key, update policy and import cache are fixed at
 * construction. invoke resolves the linked object to a managed reference and stores it through
 * native transport memory that lives only for the call. A null object resolves to a null
 * reference, and that null is stored as the link.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmObjectLinkValueSetter (
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        // Kept nullable so an absent object reaches the null branch of the when below.
        val realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        val otherReference = realmObject.let {
            // The target must still be valid, or reading its mediator and owner below would use a
            // closed or deleted object.
            obj.checkValid()
            val mediator = obj.mediator
            val ownerReference = obj.owner
            // Unmanaged objects are imported first; managed ones must belong to the same realm version
            when {
                it == null -> null
                // An object without a realm reference is unmanaged. It is copied into the owner's
                // live realm, and the reference of that copy is the one linked.
                it.realmObjectReference == null -> copyToRealm(
                    mediator,
                    ownerReference.asValidLiveRealmReference(),
                    it,
                    updatePolicy,
                    cache
                )
                else -> {
                    val otherObj = it.realmObjectReference!!
                    // The linked object must share the target's owner, so objects from another
                    // realm or version fail with IllegalArgumentException.
                    require(otherObj.owner == ownerReference) {
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    }
                    it
                }
            }?.realmObjectReference
        }
        // The native memory for the transport is released in finally, on success and on failure
        // alike.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(otherReference)
            )
        } finally {
            allocator.free()
        }
    }

}
