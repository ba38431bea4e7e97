package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class HardCardBase : Serializable, RealmModelBase(), RealmObject {
    var licenses: RealmList<HardCardLicense> = realmListOf()
    var hardCardType: Int? = null
    var vessel: HardCardVessel? = null
    var hardCardId: Int? = null
    var frontSideUrl: String? = null
    var backSideUrl: String? = null

    /** A card with licenses on it shows the license side. */
    val isLicenseCard: Boolean
        get() = licenses.isNotEmpty()

    /** A card with a vessel on it shows the vessel registration. */
    val isVesselCard: Boolean
        get() = vessel != null

    companion object : RealmObjectCompanion by RealmModelCompanion(HardCardBase::class)
}
