/*
 * Gives untyped reflective access to reservationStatusId on a ReservationModal.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ReservationModalReservationStatusIdRef: MutablePropertyReference1Impl(ReservationModal::class, "reservationStatusId", "getReservationStatusId()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReservationModal).reservationStatusId
    }

    /**
     * A status id must be passed as a String; numbers are not converted and null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReservationModal).reservationStatusId = (value as String)
    }
}
