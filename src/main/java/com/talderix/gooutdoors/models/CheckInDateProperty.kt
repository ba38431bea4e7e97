/*
 * Wraps ReservationModal.checkInDate, a RealmInstant, as a mutable property reference; get returns
 * it as Any and set casts the value back.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CheckInDateProperty : MutablePropertyReference1Impl(
    ReservationModal::class, "checkInDate", "getCheckInDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as ReservationModal).checkInDate
    /**
     * A receiver that is not a ReservationModal throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReservationModal).checkInDate = value as RealmInstant
    }
}
