/*
 * An embedded Realm set of update prompt texts, titles and messages for the forced, incompatible
 * and restricted cases; forcedMessage and afterVersionTitle default to empty strings, the rest to
 * null.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class UpdateLabels : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var forcedMessage: String = ""
    var pendingRestrictionMessage: String? = null
    var incompatibleMessage: String? = null
    var afterVersionTitle: String = ""
    var forcedTitle: String? = null
    var incompatibleTitle: String? = null
    var restrictedModeMessage: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(UpdateLabels::class)
}
