/*
 * An embedded Realm update policy: reminder and forced intervals in days, prompt labels, the pages
 * permitted while restricted, and whether restricted access is allowed on a network.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.ext.realmListOf
import java.io.Serializable

open class Updates : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var reminderFrequencyInDays: Int = 0
    var labels: UpdateLabels? = null
    var forcedTimeInDays: Int = 0
    var permitRestrictedPages: RealmList<String> = realmListOf()
    var allowRestrictedAccessOnNetwork: Boolean = false

    companion object : RealmObjectCompanion by RealmModelCompanion(Updates::class)
}
