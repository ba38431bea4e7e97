/*
 * Replaces a dictionary property of a managed Realm object with the dictionary held in value. It
 * fetches the native map for key, wraps it as a RealmAny map operator, then copies every entry in
 * using updatePolicy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class DictionaryAssignAction(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
    val dictionaryPtr: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
    // Clearing first makes this a full replacement, so keys missing from the new dictionary do not
    // survive.
    RealmInterop.realm_dictionary_clear(dictionaryPtr)
    val realmMap = realmAnyMapOperator(
      obj.mediator,
      obj.owner,
      dictionaryPtr,
      false,
      false
    )
    realmMap.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
