/*
 * Embedded Realm settings for hard cards: front and back values for license and vessel cards, and
 * an optional expirationThresholdDays count.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class HardCardSettings : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var vesselBack: String? = null
    var licenseFront: String? = null
    var expirationThresholdDays: Int? = null
    var vesselFront: String? = null
    var licenseBack: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(HardCardSettings::class)
}
