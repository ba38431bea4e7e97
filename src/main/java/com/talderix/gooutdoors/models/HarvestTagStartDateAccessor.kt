/*
 * Exposes HarvestTag.startDate as a mutable property reference whose get and set cast the receiver
 * to HarvestTag.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object HarvestTagStartDateAccessor : MutablePropertyReference1Impl(
    HarvestTag::class.java,
    "startDate",
    "getStartDate()Lio/realm/kotlin/types/RealmInstant;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestTag).`startDate`
    }

    /**
     * The nullable cast accepts null, so set can assign a null start date.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).`startDate` = value as RealmInstant?
    }
}
