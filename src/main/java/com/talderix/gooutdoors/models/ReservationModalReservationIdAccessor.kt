/*
 * Mutable property reference over ReservationModal.reservationId, a boxed Integer; get may return
 * null and set accepts null as well as any Int.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ReservationModalReservationIdAccessor : MutablePropertyReference1Impl(
    ReservationModal::class,
    "reservationId",
    "getReservationId()Ljava/lang/Integer;",
) {
    override operator fun get(receiver: Any?): Any? = (receiver as ReservationModal).reservationId

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as ReservationModal).reservationId = `value` as Int?
    }
}
