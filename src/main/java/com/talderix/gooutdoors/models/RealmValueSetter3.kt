/*
 * Writes a transport value that has already been converted straight into one property of a managed
 * object, doing no validation or conversion itself. The file-level suppression allows calls into
 * internal Realm APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes an already converted transport value into the property [key] of [obj].
 */
class RealmValueSetter3(
    public val obj: RealmObjectReference<*>,
    public val key: Long
) : Function1<RealmValue, Unit> {
    public override operator fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
