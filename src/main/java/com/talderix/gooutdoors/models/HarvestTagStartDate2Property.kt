/*
 * Gives HarvestTag.startDate2 as a mutable property reference that reads and writes the field
 * through direct casts.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestTagStartDate2Property : MutablePropertyReference1Impl(HarvestTag::class, "startDate2", "getStartDate2()Lio/realm/kotlin/types/RealmInstant;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): RealmInstant? {
        return (receiver as HarvestTag).startDate2
    }

    /**
     * The nullable RealmInstant cast lets null be stored, and other value types fail the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).startDate2 = value as io.realm.kotlin.types.RealmInstant?
    }
}
