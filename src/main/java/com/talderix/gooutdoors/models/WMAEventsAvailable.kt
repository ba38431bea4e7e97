/*
 * Realm model that stores an event count for each customer, keyed by customer ID and also
 * serializable.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

class WMAEventsAvailable() : Serializable, RealmModelBase(), RealmObject {

    /**
     * As the primary key, customerId allows at most one stored row per customer; it defaults to 0.
     */
    @PrimaryKey
    var customerId = 0

    var eventsAvailable = 0

    constructor(customerId : Int, eventsAvailable : Int) : this() {
        this.customerId = customerId
        this.eventsAvailable = eventsAvailable
    }

    /**
     * The companion delegates Realm's model hooks to RealmModelCompanion, passing this class and
     * its primary key property.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(WMAEventsAvailable::class, WMAEventsAvailable::customerId)
}
