/*
 * Wraps a single property write as a function: it captures the object reference and property key,
 * and each call stores the given RealmValue there through RealmObjectHelper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes a prepared value transport to the property [key] of [obj].
 */
internal class RealmValueTransportSetter2(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey
) : Function1<RealmValue, Unit> {

    /**
     * Nothing is converted here; realmValue is handed on as is to
     * RealmObjectHelper.setValueTransportByKey for the captured object and key.
     */
    override operator fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
