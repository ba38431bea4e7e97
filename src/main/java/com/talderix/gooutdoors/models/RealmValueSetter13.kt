/*
 * Writes an already converted RealmValue straight into the property at the captured key on a
 * managed object, with no conversion, import or allocator handling of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class RealmValueSetter13(
    private val obj: RealmObjectReference<*>,
    private val key: Long
) : (RealmValue) -> Unit {
    override fun invoke(value: RealmValue) {
        return RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            value
        )
    }
}
