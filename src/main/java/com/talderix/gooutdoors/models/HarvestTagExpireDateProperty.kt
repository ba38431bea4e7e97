/*
 * Property reference for HarvestTag.expireDate, a Realm timestamp read and written through untyped
 * get and set.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestTagExpireDateProperty : MutablePropertyReference1Impl(
    HarvestTag::class,
    "expireDate",
    "getExpireDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestTag).expireDate
    }

    /**
     * Null or a non-RealmInstant value fails the cast, so this setter cannot clear the expiry.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).expireDate = value as RealmInstant
    }
}
