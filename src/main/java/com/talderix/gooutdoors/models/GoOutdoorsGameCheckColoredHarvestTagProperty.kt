/*
 * Holds a settable property reference that reads or writes the isColoredHarvestTag flag on
 * GoOutdoorsGameCheckSettings.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val GoOutdoorsGameCheckColoredHarvestTagProperty: KMutableProperty1<GoOutdoorsGameCheckSettings, Boolean> =
        GoOutdoorsGameCheckSettings::isColoredHarvestTag
