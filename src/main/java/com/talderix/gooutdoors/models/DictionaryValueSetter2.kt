/*
 * Replaces a dictionary property of a managed Realm object with the entries of a captured RealmAny
 * dictionary when invoked as a callback. The file-level suppression lets it call Realm's internal
 * interop and operator APIs. The captured update policy and unmanaged-to-managed cache go to
 * putAll, so objects inside the dictionary are copied in under those settings.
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

// The argument is only required to be non-null; the new dictionary comes from the captured value.
internal class DictionaryValueSetter2(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer =
            RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Emptying the native dictionary first means keys missing from the new dictionary do not
        // survive the write.
        RealmInterop.realm_dictionary_clear(nativePointer)

        // A captured value that is not a RealmAny fails this cast before anything is added.
        realmAnyMapOperator(
            mediator = obj.mediator,
            realm = obj.owner,
            nativePointer = nativePointer,
            false,
            false
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
