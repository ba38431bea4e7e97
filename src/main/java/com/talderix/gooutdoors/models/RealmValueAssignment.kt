/*
 * Writes one transport-level RealmValue into the property of the held object chosen by key.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class RealmValueAssignment(
    private val `obj`: RealmObjectReference<*>,
    private val key: PropertyKey,
) : (RealmValue) -> Unit {
    public override fun invoke(realmValue: RealmValue) {
        // Unlike the list and dictionary assignments, the value written here is the invoke
        // argument itself.
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
