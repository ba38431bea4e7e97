/*
 * Returns the mutable displayHuntDescriptionUnit property reference from the
 * GoOutdoorsGameCheckSettings companion, for reflective access.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val GoOutdoorsGameCheckSettings.Companion.displayHuntDescriptionUnit: KMutableProperty1<GoOutdoorsGameCheckSettings, Boolean>
    get() {
    return GoOutdoorsGameCheckSettings::displayHuntDescriptionUnit
    }
