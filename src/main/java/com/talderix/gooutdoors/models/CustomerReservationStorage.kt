/*
 * Holds one customer's reservations as a Realm object keyed by customer id, which Gson can also
 * fill. Call gsonPostProcess after Gson deserialization so the list is never null.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

class CustomerReservationStorage() : Serializable, RealmModelBase(), RealmObject, GsonPostProcessable {

    @PrimaryKey
    var customerId : Int = 0
    var reservations : RealmList<ReservationModal> = realmListOf()

    constructor(cid : Int, reservations : List<ReservationModal>) : this() {
        this.customerId = cid
        // Copies the given entries into the existing Realm list instead of replacing the list.
        this.reservations.addAll(reservations)
    }

    // Gson can leave non-null Kotlin properties null when deserializing
    override fun gsonPostProcess() {
        if (reservations == null)
            reservations = realmListOf()
    }

    /**
     * Passes the class and its primary-key property to RealmModelCompanion.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(CustomerReservationStorage::class, CustomerReservationStorage::customerId)
}
