/*
 * Used as a function value, it writes a RealmAny that holds a realm object into one property of a
 * managed object. A managed input is reused, while an unmanaged one is first copied into the realm
 * with the held update policy and cache. The resulting reference then goes to the property through
 * a native transport, which is freed after the write.
 */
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

internal class RealmValueImporter(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    @Suppress("NO_REFLECTION_IN_CLASS_PATH")
    override fun invoke(realmValue: RealmAny) {
        // Fails before any copying if the target object is no longer valid.
        obj.checkValid()
        val reference = realmValue.asRealmObject(BaseRealmObject::class)
            ?.let {
                // A null reference means the object is unmanaged and goes to copyToRealm, which
                // gets the cache map this importer shares across calls.
                it.realmObjectReference
                    ?.apply {
                        // A managed object whose owner differs from the target's is rejected with
                        // IllegalArgumentException.
                        require(owner == obj.owner) {
                            "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                                    "up-to-date version of the object in the given context before importing\n" +
                                    "it."
                        }
                    }
                    ?: copyToRealm<BaseRealmObject>(
                        obj.mediator,
                        obj.owner.asValidLiveRealmReference(),
                        it,
                        updatePolicy,
                        cache,
                    )
                        .let { copyAlized -> copyAlized.realmObjectReference }
            }
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                key,
                allocator.realmObjectTransport(reference)
            )
        } finally {
            // Runs in finally, so the native allocation is released even when the write throws.
            allocator.free()
        }
    }
}
