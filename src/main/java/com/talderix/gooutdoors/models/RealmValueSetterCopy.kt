/*
 * Callable that stores a ready-made RealmValue into the keyed property of a Realm object. It does
 * this through a single native setter call, with no copying or checks.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class RealmValueSetterCopy(private val obj: RealmObjectReference<*>, private val key: Long) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(
            obj, PropertyKey(key),
            realmValue
        )
    }
}
