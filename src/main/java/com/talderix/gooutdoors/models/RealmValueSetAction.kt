/*
 * Writes an already prepared native RealmValue into one property of a managed realm object, found
 * by its numeric key, as a function object that fits where a (RealmValue) -> Unit is expected.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

private class RealmValueSetAction(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
) : (RealmValue) -> Unit {
    /**
     * The transport is passed straight through; building it and freeing its memory are left to the
     * caller.
     */
    override fun invoke(transport: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), transport)
    }
}
