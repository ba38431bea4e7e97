/*
 * Gets and sets a GoOutdoorsLicenseSettings' dayPassesLicenseTypes, a RealmList of Int, through a
 * stateless object.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList

internal object DayPassesLicenseTypesProperty {
    fun get(
        receiver: GoOutdoorsLicenseSettings
    ): RealmList<Int>
     = receiver.dayPassesLicenseTypes

    fun set(
        receiver: GoOutdoorsLicenseSettings,
        value: RealmList<Int>
    ) {
        // Assigns the given list as the whole property value rather than adding its elements to
        // the current list.
        receiver.dayPassesLicenseTypes = value
    }
}
