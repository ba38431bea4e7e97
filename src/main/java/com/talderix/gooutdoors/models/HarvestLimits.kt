package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class HarvestLimits : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var seasonReachedLabel: String? = null
    var showSeasonNotchedNumber: Boolean = false
    var seasonNumbersLabel: String? = null
    var seasonReachedNotice: String? = null
    var enabled: Boolean = false

    val isEnabled: Boolean
        get() = enabled
    var outOfSeasonLabel: String? = null
    var showSeasonTotalNumber: Boolean = false
    var enlargeViewDisplay: Boolean = false
    var showSeasonAvailableNumber: Boolean = false
    var seasonEnabled: Boolean = false

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestLimits::class)
}
