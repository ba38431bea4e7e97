/*
 * Sets one object link property of a Realm object from a RealmAny holding an object, as a callback
 * that receives that value. invoke first turns the linked object into a managed reference:
 * unmanaged objects are copied in with the captured update policy and cache, and managed ones are
 * checked against the owner's realm. It then writes that reference into the property named by key,
 * using native transport memory allocated for this call. A null object gives a null reference,
 * which is written as the link.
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

internal class RealmObjectLinkSetter2 (
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        // Typed as nullable so the when below can send a missing object to the null branch.
        val realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        val otherReference = realmObject.let {
            // The target object must still be valid before its mediator and owner realm are read.
            obj.checkValid()
            val mediator = obj.mediator
            val ownerReference = obj.owner
            // Unmanaged objects are imported first; managed ones must belong to the same realm version
            when {
                it == null -> null
                // With no realm reference the object is unmanaged, so it is copied into the
                // owner's live realm, and the managed copy's reference is used.
                it.realmObjectReference == null -> copyToRealm(
                    mediator,
                    ownerReference.asValidLiveRealmReference(),
                    it,
                    updatePolicy,
                    cache
                )
                else -> {
                    val otherObj = it.realmObjectReference!!
                    // A managed object held by a different owner, such as an older frozen version,
                    // is rejected with IllegalArgumentException.
                    require(otherObj.owner == ownerReference) {
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    }
                    it
                }
            }?.realmObjectReference
        }
        // The allocator holds the native memory for the transport value, and the finally block
        // frees it even if the write throws.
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
