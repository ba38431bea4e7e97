/*
 * Exposes GoOutdoorsGameCheckSettings' collectIPAddress flag as a mutable property reference on
 * its companion object.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val GoOutdoorsGameCheckSettings.Companion.GoOutdoorsGameCheckSettingsCollectIPAddressProperty: KMutableProperty1<GoOutdoorsGameCheckSettings, Boolean>
    get() = GoOutdoorsGameCheckSettings::collectIPAddress
