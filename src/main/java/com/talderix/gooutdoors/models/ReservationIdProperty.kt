/*
 * Property reference for Reservations.ID, a non-null String, whose reference name is "ID" in upper
 * case.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ReservationIdProperty : MutablePropertyReference1Impl(
    Reservations::class,
    "ID",
    "getID()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Reservations).ID

    /**
     * Null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as Reservations).ID = value as String
    }

}
