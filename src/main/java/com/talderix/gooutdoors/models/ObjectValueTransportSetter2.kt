/*
 * Setter bound to one Realm object reference and property key: invoke unwraps the RealmValue's
 * realm_value_t, rewraps it in a new RealmValue and passes it to
 * RealmObjectHelper.setValueTransportByKey for that key. The file-level Suppress allows these
 * internal Realm APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

internal class ObjectValueTransportSetter2(
    internal val obj: RealmObjectReference<*>,
    internal val key: PropertyKey,
) : (RealmValue) -> Unit {
    override fun invoke(value: RealmValue) {
        setTransportValue(value.value)
    }

    private fun setTransportValue(tempValue: realm_value_t) {
        RealmObjectHelper.setValueTransportByKey(
            this.obj,
            this.key,
            RealmValue(tempValue)
        )
    }
}
