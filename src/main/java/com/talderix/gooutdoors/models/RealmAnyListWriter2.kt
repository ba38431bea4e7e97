/*
 * A callback that replaces a Realm object's list-typed property with the list held in a RealmAny
 * value. It opens the property as a native list, clears it, and then inserts every element
 * starting at index 0. The insert uses the given update policy and the cache of objects that are
 * already managed.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

internal class RealmAnyListWriter2(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Boolean {
    override fun invoke(realmValue: RealmAny): Boolean {
        val link: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clearing first means that the inserts at index 0 leave exactly the new elements in the
        // list.
        RealmInterop.realm_list_clear(link)
        return realmAnyListOperator(obj.mediator, obj.owner, link, false, false).insertAll(
            0,
            (@Suppress("UNCHECKED_CAST")
            value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
