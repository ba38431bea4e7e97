/*
 * Writes an already converted RealmValue into the property of a realm object identified by a
 * numeric key. The value is passed to the helper unchanged, and this class does no conversion of
 * its own.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import kotlin.jvm.functions.Function1

class RealmValueSetter6(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
) : Function1<RealmValue, Unit> {
    public override operator fun invoke(value: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            value
        )
    }
}
