/*
 * Stores the Realm object carried by a RealmAny into an object property of a managed target
 * object. Invoking it reads the object from the element and checks that the target is still valid.
 * A managed object from another realm version is rejected, while an unmanaged one is first copied
 * into the realm. The resulting reference is packed into a transport value from a native allocator
 * and written by property key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmAnyObjectSetter(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
  override fun invoke(element: RealmAny) {
    var value: BaseRealmObject? = element.asRealmObject(BaseRealmObject::class)
    // Throws if the target object is no longer valid, before any copy is made.
    obj.checkValid()
    val mediator = obj.mediator
    val owner = obj.owner
    // When value is null, both checks are skipped and a null reference is written.
    if (value != null) {
      val valueReference = value.realmObjectReference
      if (valueReference != null) {
        // Managed objects must come from the same realm version as the target object
        if (valueReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // Unmanaged objects are copied into the realm first
        value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
      }
    }
    // The allocator owns native memory for the transport, so free runs in finally even if the
    // write throws.
    val allocator = JvmMemTrackingAllocator()
    try {
        RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(value?.realmObjectReference))
    } finally {
        allocator.free()
    }
  }
}
