/*
 * Gives GoOutdoorsLicenseSettings.displayFulfillmentTypes as a mutable property reference that
 * reads and writes the field through direct casts of receiver and value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LicenseSettingsDisplayFulfillmentTypesProperty : MutablePropertyReference1Impl(GoOutdoorsLicenseSettings::class, "displayFulfillmentTypes", "getDisplayFulfillmentTypes()Lcom/talderix/gooutdoors/models/DisplayFulfillmentTypes;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): DisplayFulfillmentTypes? {
        return (receiver as GoOutdoorsLicenseSettings).displayFulfillmentTypes
    }

    /**
     * get may return null, but set casts to the non-null DisplayFulfillmentTypes, so writing null
     * back fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsLicenseSettings).displayFulfillmentTypes = value as com.talderix.gooutdoors.models.DisplayFulfillmentTypes
    }
}
