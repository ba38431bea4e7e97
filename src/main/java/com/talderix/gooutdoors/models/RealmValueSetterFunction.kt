/*
 * Callable bound to one managed object and one property key, writing each RealmValue it receives
 * into that same property.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

internal class RealmValueSetterFunction(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: PropertyKey
) : Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue) {
        // Hands the transport value to RealmObjectHelper unchanged, so each call overwrites the
        // earlier value.
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
