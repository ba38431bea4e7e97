package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore

class HarvestLimitRules : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("LicenseTypeIDs")
    var licenseTypeIDs: RealmList<Int> = realmListOf()

    @SerializedName("SpeciesIDs")
    var speciesIDs: RealmList<Int> = realmListOf()

    @SerializedName("LocationIDs")
    var locationIDs: RealmList<Int> = realmListOf()

    @SerializedName("LocationCodeTable")
    var locationCodeTable: String? = ""

    @SerializedName("Limits")
    var limits: RealmList<HarvestLimit> = realmListOf()

    /**
     * Must be 1 to the number of RestrictionNoticeType entries before limitType is read; the default 0
     * puts the getter out of range.
     */
    @SerializedName("LimitTypeID")
    var limitTypeID: Int = 0

    // limitTypeID is the 1-based position of the type in RestrictionNoticeType
    @Ignore
    var limitType: RestrictionNoticeType
        get() = RestrictionNoticeType.entries.toTypedArray()[limitTypeID - 1]
        set(value) {
            // Stores ordinal plus one, so the first entry is saved as 1.
            limitTypeID = value.ordinal + 1
        }

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestLimitRules::class)
}
