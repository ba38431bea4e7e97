/*
 * Exposes a mutable property reference to the Boolean showTagDisplayNumber flag of
 * GoOutdoorsGameCheckSettings.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val GoOutdoorsGameCheckSettingsShowTagDisplayNumberProperty: KMutableProperty1<GoOutdoorsGameCheckSettings,
    Boolean> = GoOutdoorsGameCheckSettings::showTagDisplayNumber
