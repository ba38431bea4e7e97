/*
 * Embedded Realm pair of an optional item id and an ID string that is never null and starts empty.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class FeaturesID : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var itemId: String? = null
    var ID: String = ""

    companion object : RealmObjectCompanion by RealmModelCompanion(FeaturesID::class)
}
