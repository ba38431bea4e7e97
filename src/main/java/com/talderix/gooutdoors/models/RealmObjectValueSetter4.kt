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
 *  Sets a [RealmAny] holding a realm object under [key]: the object is either copied
 *  into the realm or linked to an existing managed object in the realm.
 */
class RealmObjectValueSetter4(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    /**
     * A RealmAny without an object leaves value null, which clears the link.
     */
    override fun invoke(realmValue: RealmAny) {
        // Objects are imported if they are unmanaged, or used as a reference if they are
        // already managed by Realm. Any managed objects must come from the same Realm
        // instance they are inserted into.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before the mediator and owner are read.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        if (value != null) {
            val realmObjectReference = value.realmObjectReference
            if (realmObjectReference != null) {
                // A managed object from a different realm reference is rejected, not silently
                // re-linked.
                if (realmObjectReference.owner != realmReference) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                            "up-to-date version of the object in the given context before importing\n" +
                            "it."
                    )
                }
            } else {
                // object is unmanaged so it is imported.
                value =
                    copyToRealm(
                        mediator,
                        realmReference.asValidLiveRealmReference(),
                        value,
                        updatePolicy,
                        this.cache
                    )
            }
        }
        // After the import value is managed, so this is null only when realmValue held no object.
        val valueReference = value?.let { it.realmObjectReference }
        // The transport built from this allocator is read by the set call, so free comes only
        // afterwards.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(valueReference)
            )
        } finally {
            allocator.free()
        }
    }
}
