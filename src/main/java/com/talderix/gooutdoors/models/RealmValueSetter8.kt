/*
 * A callback that writes a transport-level RealmValue into one property, chosen by key, of the
 * referenced Realm object by delegating to RealmObjectHelper.setValueTransportByKey.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class RealmValueSetter8(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
