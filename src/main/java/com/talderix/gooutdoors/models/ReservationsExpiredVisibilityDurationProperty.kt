/*
 * Exposes Reservations.expiredReservationVisibilityDuration as a mutable property reference: set
 * accepts any Number and narrows it with toInt, so a Double of 2.5 stores 2, and null fails the
 * cast.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ReservationsExpiredVisibilityDurationProperty : MutablePropertyReference1Impl(
    Reservations::class.java,
    "expiredReservationVisibilityDuration",
    "getExpiredReservationVisibilityDuration()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Reservations).expiredReservationVisibilityDuration
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Reservations).expiredReservationVisibilityDuration = (value as Number).toInt()
    }
}
