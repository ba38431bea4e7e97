/*
 * Gives the GoOutdoorsLicenseSettings companion access to the mutable fullSSNSyncMessage property
 * reference.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val GoOutdoorsLicenseSettings.Companion.fullSSNSyncMessage: KMutableProperty1<GoOutdoorsLicenseSettings, String>
    get() {
    return GoOutdoorsLicenseSettings::fullSSNSyncMessage
    }
