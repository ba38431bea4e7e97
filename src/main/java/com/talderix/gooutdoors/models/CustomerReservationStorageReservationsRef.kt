/*
 * Gives reflective get and set access to the reservations list of a CustomerReservationStorage,
 * casting the untyped receiver and value to their real types.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerReservationStorageReservationsRef: MutablePropertyReference1Impl(CustomerReservationStorage::class, "reservations", "getReservations()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerReservationStorage).reservations
    }

    /**
     * The element type is erased at runtime, so any RealmList passes this cast; a null or non-list
     * value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerReservationStorage).reservations = (value as RealmList<ReservationModal>)
    }
}
