/*
 * Sets an object-link property on a managed Realm object from a RealmAny value, using Realm's
 * internal API, which is why invisible-member checks are suppressed. A carried object that is
 * already managed must belong to the same realm reference as the target and is linked as-is. An
 * unmanaged one is first copied into the realm with the given update policy and cache. The
 * resolved object reference is then written by key through a native transport that is allocated
 * for each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
 * The key is the raw numeric property key and is wrapped in PropertyKey for each write. The cache
 * is handed to copyToRealm.
 */
public class ImportRealmObjectAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Fails early if the target object is no longer valid, before its mediator and owner are
        // read.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        val copiedObject: BaseRealmObject? =
            value?.let { realmObject ->
                val ref = realmObject.realmObjectReference
                if (ref != null) {
                    // A managed object from another realm reference, such as an older version, is
                    // rejected with IllegalArgumentException rather than linked.
                    if (ref.owner != owner) {
                        throw IllegalArgumentException(
                            "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                                "up-to-date version of the object in the given context before importing\n" +
                                "it."
                        )
                    }
                    realmObject
                } else {
                    // Unmanaged objects are copied into the realm before they are referenced.
                    copyToRealm(
                        mediator,
                        owner.asValidLiveRealmReference(),
                        realmObject,
                        updatePolicy,
                        cache
                    )
                }
            }
        // When no object results, a null reference is what goes into the transport.
        val reference = copiedObject?.realmObjectReference
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(reference))
        } finally {
            // Freeing in finally releases the native transport memory even when the write throws.
            allocator.free()
        }
    }
}
