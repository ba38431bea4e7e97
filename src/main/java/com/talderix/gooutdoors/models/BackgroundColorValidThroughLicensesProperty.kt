/*
 * Exposes GoOutdoorsLicenseSettings.backgroundColorValidThroughLicenses as a singleton
 * KMutableProperty1 that hands every other member to the property reference.
 */
package com.talderix.gooutdoors.models

object BackgroundColorValidThroughLicensesProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.GoOutdoorsLicenseSettings, kotlin.String?> by com.talderix.gooutdoors.models.GoOutdoorsLicenseSettings::backgroundColorValidThroughLicenses {

    /**
     * get reads the field straight off the receiver and set writes it back, with null allowed both
     * ways.
     */
    override fun get(receiver: com.talderix.gooutdoors.models.GoOutdoorsLicenseSettings): kotlin.String? = receiver.backgroundColorValidThroughLicenses

    override fun set(receiver: com.talderix.gooutdoors.models.GoOutdoorsLicenseSettings, value: kotlin.String?) {
        receiver.backgroundColorValidThroughLicenses = value
    }
}
