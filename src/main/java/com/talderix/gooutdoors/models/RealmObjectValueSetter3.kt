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
 * Setter for RealmObject values.
 *
 * A managed object must belong to the same Realm version as [obj]; an unmanaged object is
 * copied into the Realm first. The resulting reference is then written to the property at [key].
 */
class RealmObjectValueSetter3(
    val obj: RealmObjectReference<*>,
    val key: Long,
    val updatePolicy: UpdatePolicy,
    val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    /**
     * If realmValue holds no object, realmObject stays null and a null reference is written to the
     * property.
     */
    override fun invoke(realmValue: RealmAny) {
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before mediator and owner are read from [obj].
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner

        // Managed objects must come from the same Realm version; unmanaged ones are imported.
        if (realmObject != null) {
            val objectReference = realmObject.realmObjectReference
            if (objectReference != null) {
                // A managed object whose owner differs from [obj]'s owner is rejected rather than
                // linked.
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    )
                }
            } else {
                // After the copy, realmObject is managed, so its realmObjectReference is non-null
                // below.
                realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
            }
        }
        val managedRealmObject: RealmObjectReference<out BaseRealmObject>? = realmObject?.realmObjectReference

        // The transport comes from this allocator and is freed only after the value has been
        // written.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(managedRealmObject)
            )
        } finally {
            allocator.free()
        }
    }
}
