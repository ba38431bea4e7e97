// Uses Realm's internal API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

/**
 * Writes one already-converted RealmValue into the property with the given raw key on the wrapped
 * object.
 */
internal class RealmObjectValueSetter(
    val obj: RealmObjectReference<BaseRealmObject>,
    val key: Long
) : Function1<RealmValue, Unit> {

    override fun invoke(realmValue: RealmValue) {
        // The raw key is wrapped in PropertyKey, and the write goes through Realm's internal
        // helper without further conversion.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
