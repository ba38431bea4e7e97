/*
 * Works as a callback that rewrites the property at key as a new String-keyed dictionary holding
 * the entries of the RealmAny dictionary in value. The constructor captures the target object,
 * property key, source value, update policy and object cache. invoke creates the dictionary,
 * clears it, then copies the entries in, in that order, and returns nothing.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmAnyMapOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

// Replaces the dictionary stored under [key] with the entries of the RealmAny dictionary in [value].
public class RealmAnyMapReplacer2(private val obj: io.realm.kotlin.internal.RealmObjectReference<*>, private val key: kotlin.Long, private val value: kotlin.Any, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: kotlin.collections.MutableMap<io.realm.kotlin.types.BaseRealmObject, io.realm.kotlin.types.BaseRealmObject>) : Function1<RealmAny, kotlin.Unit> {
  public override fun invoke(realmValue: RealmAny): kotlin.Unit {
    val outerNativePointer: NativePointer<RealmMapT> =
        RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
    // Clearing before putAll leaves only value's entries, none from before.
    RealmInterop.realm_dictionary_clear(outerNativePointer)
    val outerOperator: RealmAnyMapOperator<String> =
        realmAnyMapOperator(obj.mediator, obj.owner, outerNativePointer, false, false)
    // The cast throws ClassCastException when value is not a RealmAny.
    outerOperator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
