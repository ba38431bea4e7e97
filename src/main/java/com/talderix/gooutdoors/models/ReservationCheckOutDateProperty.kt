/*
 * Exposes ReservationModal.checkOutDate as a singleton KMutableProperty1 delegating to the
 * property reference.
 */
package com.talderix.gooutdoors.models

object ReservationCheckOutDateProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.ReservationModal, io.realm.kotlin.types.RealmInstant?> by com.talderix.gooutdoors.models.ReservationModal::checkOutDate {

    override fun get(receiver: com.talderix.gooutdoors.models.ReservationModal): io.realm.kotlin.types.RealmInstant? = receiver.checkOutDate

    /**
     * Stores the nullable RealmInstant directly, so null clears the check-out date.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.ReservationModal, value: io.realm.kotlin.types.RealmInstant?) {
        receiver.checkOutDate = value
    }
}
