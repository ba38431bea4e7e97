/*
 * Wraps a managed object reference and a property key as a function, so the caller can later write
 * a transported RealmValue into that one property by invoking it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes a transported value into the given property of a managed object.
 */
internal class ObjectValueTransportSetter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // The object reference and key come from construction, so each call writes to the same
        // property.
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
