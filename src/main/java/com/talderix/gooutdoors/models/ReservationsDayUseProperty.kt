/*
 * Exposes Reservations.showDayUseReservations as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ReservationsDayUseProperty : MutablePropertyReference1Impl(
  Reservations::class.java, "showDayUseReservations", "getShowDayUseReservations()Z", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as Reservations).showDayUseReservations

  /**
   * A null or non-Boolean value throws on the cast instead of being stored.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as Reservations).showDayUseReservations = value as Boolean
  }
}
