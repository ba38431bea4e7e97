package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.q_2

/**
 * checkOutDate is nullable, so get may return null and set accepts null.
 */
object CustomerWMAEventCheckOutDateProperty : q_2(CustomerWMAEvent::class.java, "checkOutDate", "getCheckOutDate()Lio/realm/kotlin/types/RealmInstant;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any): RealmInstant? {
        return (receiver as CustomerWMAEvent).checkOutDate
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any, value: Any?) {
        (receiver as CustomerWMAEvent).checkOutDate = value as io.realm.kotlin.types.RealmInstant?
    }
}
