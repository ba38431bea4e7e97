/*
 * Acts as a RealmAny consumer that writes an object-typed value into one property of an existing
 * managed object. The value is turned into a realm object. An object that is already managed is
 * linked as is, while an unmanaged one is first copied into the target's realm. The resulting
 * reference then goes to the native layer through a temporary allocator, which is freed
 * afterwards.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Imports the object held by a [RealmAny] into the owner's realm if it is unmanaged
 * and stores its reference under [key] of [obj].
 */
internal class RealmObjectValueImportAction(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        // checkValid runs before any copying, so an invalid target object fails before anything is
        // written to the realm.
        val reference = realmValue.asRealmObject(BaseRealmObject::class).let { inputRealmObject ->
            obj.checkValid()
            val mediator: Mediator = obj.mediator
            val realmReference: RealmReference = obj.owner
            inputRealmObject?.let {
                val ref = it.realmObjectReference
                if (ref != null) {
                    // A managed input must have the same owner as the target; a different owner
                    // makes require throw IllegalArgumentException.
                    require(ref.owner == realmReference) {
                        "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                                "up-to-date version of the object in the given context before importing\n" +
                                "it."
                    }
                    // Managed inputs are linked directly. Unmanaged ones go through copyToRealm,
                    // where updatePolicy governs primary-key clashes and the shared cache maps
                    // already-copied objects to their copies.
                    it
                } else copyToRealm(
                    mediator,
                    realmReference.asValidLiveRealmReference(),
                    inputRealmObject,
                    this.updatePolicy,
                    this.cache
                )
            }
        }?.let { it.realmObjectReference }
        // The transport lives in memory held by this allocator, so it must last until the set
        // returns; finally frees it even if the set throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(reference))
        } finally {
            allocator.free()
        }
    }
}
