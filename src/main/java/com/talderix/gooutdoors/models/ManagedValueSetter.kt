/*
 * Binds a managed Realm object and a raw property key into a function that writes a RealmValue to
 * that property; the suppression lets this package call Realm's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmValue

class ManagedValueSetter(private val obj: RealmObjectReference<*>, private val key: Long) :
    (RealmValue) -> Unit {
    /**
     * Each call wraps the stored key in PropertyKey and writes through RealmObjectHelper, so one
     * instance serves repeated writes to the same property.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
