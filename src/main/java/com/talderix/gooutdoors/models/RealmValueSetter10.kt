/*
 * Writes an already converted RealmValue straight to one property of a managed Realm object by
 * key, with no validity or ownership checks of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

class RealmValueSetter10(
    private val reference: RealmObjectReference<BaseRealmObject>,
    private val key: PropertyKey
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(reference, key, realmValue)
    }
}
