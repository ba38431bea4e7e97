/*
 * Holds a report's name, its error text and its button settings as a Realm embedded object,
 * persisted field by field through RealmModelCompanion.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class Report : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var name: String? = null
    var error: String? = null
    var buttonTitle: String? = null
    var buttonDisplay: Boolean = false

    companion object : RealmObjectCompanion by RealmModelCompanion(Report::class)
}
