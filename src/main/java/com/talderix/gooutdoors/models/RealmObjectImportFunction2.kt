/*
 * Called with a RealmAny, it writes the object that value holds into the property at key on obj. A
 * managed object is accepted only when its owner is obj's owner; an unmanaged one is first copied
 * into the realm, with updatePolicy and cache passed to the copy.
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

// Stores the object held by the RealmAny under the key, copying it into the realm first if it is unmanaged.
class RealmObjectImportFunction2(obj: RealmObjectReference<BaseRealmObject>, key: Long, updatePolicy: UpdatePolicy, cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Unit> {
  private val obj: RealmObjectReference<BaseRealmObject>

  private val key: Long

  private val updatePolicy: UpdatePolicy

  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

  init {
    this.obj = obj
    this.key = key
    this.updatePolicy = updatePolicy
    this.cache = cache
  }

  override fun invoke(realmValue: RealmAny) {
    val reference = obj
    var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Fails early if obj is no longer valid, before any copy is made.
    reference.checkValid()
    val mediator = reference.mediator
    val owner = reference.owner
    if (value != null) {
      val valueReference = value.realmObjectReference
      if (valueReference != null) {
        // Rejects a managed object whose owner differs from obj's; the message points to
        // findLatest for getting a matching one.
        if (valueReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
      }
    }
    // A null value skips both checks and passes null to the transport.
    val newReference = value?.realmObjectReference
    // The allocator backs the native transport value, and the finally block frees it whether the
    // set succeeds or throws.
    val allocator = JvmMemTrackingAllocator()
    try {
        RealmObjectHelper.setValueTransportByKey(reference, PropertyKey(key), allocator.realmObjectTransport(newReference))
    } finally {
        allocator.free()
    }
  }
}
