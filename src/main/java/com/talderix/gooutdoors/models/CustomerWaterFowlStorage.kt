/*
 * Stores one customer's waterfowl blinds as a Realm object; customerId is the primary key, so each
 * customer id maps to at most one record.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class CustomerWaterFowlStorage(
    @PrimaryKey
    var customerId: Int = 0,
    var waterFowlBlinds: RealmList<WaterfowlBlind> = realmListOf()
) : RealmModelBase(), RealmObject {
    /**
     * Realm companion duties are delegated, given this class and its key property.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(CustomerWaterFowlStorage::class, CustomerWaterFowlStorage::customerId)
}
