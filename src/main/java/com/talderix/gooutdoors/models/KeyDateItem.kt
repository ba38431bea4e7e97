/*
 * A top-level Realm object for one key date entry: its id, display category and name, type, season
 * type, and the date kept as text.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class KeyDateItem : Serializable, RealmModelBase(), RealmObject {
    var id: Int = 0
    var displayCategory: Int = 0
    var displayName: String? = null
    var type: String? = null
    var seasonType: String? = null
    var date: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(KeyDateItem::class)
}
