/*
 * Replaces the dictionary held in a RealmAny property of a managed object with the dictionary
 * inside a captured value. Invoking it gets a native dictionary handle for the property by key,
 * clears it, then copies every entry in with the captured update policy and object cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

class RealmAnyDictionaryReplacer3(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
  override fun invoke(element: RealmAny) {
    val dictionary = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
    // Clearing first makes the result a full replacement rather than a merge with the old entries.
    RealmInterop.realm_dictionary_clear(dictionary)
    // The element argument is ignored; entries come from value, which must be a RealmAny holding a
    // dictionary or the cast fails.
    realmAnyMapOperator(obj.mediator, obj.owner, dictionary, false, false).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
