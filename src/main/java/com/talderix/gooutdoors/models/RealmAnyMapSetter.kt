/*
 * Replaces a RealmAny dictionary property on a managed Realm object: it fetches the native
 * dictionary for the key, clears it, then copies in every entry of the stored value, using Realm's
 * internal APIs.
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

internal class RealmAnyMapSetter(
    internal val obj: RealmObjectReference<*>,
    internal val key: PropertyKey,
    internal val value: Any,
    internal val updatePolicy: UpdatePolicy,
    internal val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (io.realm.kotlin.types.RealmAny) -> Unit {
    override fun invoke(value: RealmAny) {
        val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Empty the stored dictionary before copying in the new entries
        RealmInterop.realm_dictionary_clear(pointer)
        // Entries come from the value property rather than the invoke argument; a value that is
        // not a RealmAny throws after the clear, and updatePolicy and cache pass to putAll
        // unchanged.
        realmAnyMapOperator(obj.mediator, obj.owner, pointer, false, false)
            .putAll((this.value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
