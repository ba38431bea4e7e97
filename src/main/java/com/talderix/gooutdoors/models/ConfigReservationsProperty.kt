/*
 * Property reference for Config.reservations; the descriptor names the JVM getter that returns a
 * Reservations object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ConfigReservationsProperty : MutablePropertyReference1Impl(
    Config::class,
    "reservations",
    "getReservations()Lcom/talderix/gooutdoors/models/Reservations;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Config).reservations
    }

    /**
     * Only a non-null Reservations passes the cast; anything else throws before the field changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Config).reservations = value as Reservations
    }
}
