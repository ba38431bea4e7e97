/*
 * Works as a callback that rewrites the property at key as a new list holding the elements of the
 * RealmAny list in value. The constructor captures the target object, property key, source value,
 * update policy and object cache. invoke then creates, clears and fills the list in that order,
 * and returns what insertAll reports.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmAnyListOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

// Replaces the list stored under [key] with the elements of the RealmAny list in [value].
public class RealmAnyListReplacerCopy(private val obj: io.realm.kotlin.internal.RealmObjectReference<*>, private val key: kotlin.Long, private val value: kotlin.Any, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: kotlin.collections.MutableMap<io.realm.kotlin.types.BaseRealmObject, io.realm.kotlin.types.BaseRealmObject>) : Function1<RealmAny, kotlin.Any> {
  public override fun invoke(realmValue: RealmAny): kotlin.Any {
    val outerNativePointer: NativePointer<RealmListT> =
        RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    // Emptying first means inserting at 0 leaves exactly value's elements, in their order.
    RealmInterop.realm_list_clear(outerNativePointer)
    val outerOperator: RealmAnyListOperator =
        realmAnyListOperator(obj.mediator, obj.owner, outerNativePointer, false, false)
    // The cast throws ClassCastException when value is not a RealmAny.
    return outerOperator.insertAll(0, 
        (value as RealmAny).asList(), updatePolicy, cache)
  }
}
