/*
 * Gives CustomerWMAEvent.checkOutDate as a mutable property reference that reads and writes the
 * field through direct casts.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerWMAEventCheckOutDateProperty : MutablePropertyReference1Impl(CustomerWMAEvent::class, "checkOutDate", "getCheckOutDate()Lio/realm/kotlin/types/RealmInstant;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): RealmInstant? {
        return (receiver as CustomerWMAEvent).checkOutDate
    }

    /**
     * The cast targets a nullable RealmInstant, so null is stored as is, and other value types
     * fail the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerWMAEvent).checkOutDate = value as io.realm.kotlin.types.RealmInstant?
    }
}
