/*
 * Describes one portal item as a Realm embedded object. Every field is nullable, so each gets a
 * nullable column and a new instance holds only nulls.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class PortalItems : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var itemId: Int? = null
    var id: String? = null
    var image: String? = null
    var updatePeriod: String? = null
    var title: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(PortalItems::class)
}
