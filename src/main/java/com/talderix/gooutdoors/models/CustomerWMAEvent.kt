/*
 * Stores one customer's check-in record for an event as a Realm object that Gson can fill from
 * JSON, keyed by id and indexed by customer.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey

import java.io.Serializable

class CustomerWMAEvent() : RealmModelBase(), RealmObject,Serializable {
    @PrimaryKey
    @SerializedName("ID")
    var id: Int=0

    @SerializedName("EventID")
    var eventId:Int=0

    @SerializedName("CheckInDate")
    var checkInDate:RealmInstant=RealmInstant.now()

    @SerializedName("CheckOutDate")
    var checkOutDate:RealmInstant?=null

    @SerializedName("GroupLeaderCustomerID")
    var groupLeaderCustomerId:Int?=null

    @SerializedName("CustomerID")
    @Index
    var customerId:Int=0

    /**
     * With no SerializedName, Gson matches this field by its Kotlin name.
     */
    var wmaSignInId:Int?=null

    /**
     * Supplies Realm's companion through RealmModelCompanion, given this class and its id
     * property.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(CustomerWMAEvent::class, CustomerWMAEvent::id)
}
