/*
 * Describes one report parameter as a Realm embedded object. Its name is a required column that
 * defaults to empty, and its default value is nullable.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class ReportParameter : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var name: String = ""
    var default: String? = null
    var isRequired: Boolean = false

    companion object : RealmObjectCompanion by RealmModelCompanion(ReportParameter::class)
}
