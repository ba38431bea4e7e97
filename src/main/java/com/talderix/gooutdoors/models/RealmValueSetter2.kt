/*
 * Writes an already built RealmValue into the property key of a managed object. Unlike
 * RealmObjectValueImporter, it makes no validity or owner check and copies nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class RealmValueSetter2(
    private val obj: RealmObjectReference<*>,
    private val key: Long
) : (RealmValue) -> Unit {

    /**
     * The caller must build the transport and keep its memory alive for the duration of this call.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
