/*
 * Stores the unbound property reference GoOutdoorsGameCheckSettings::harvestLimits as a top-level
 * value.
 */
package com.talderix.gooutdoors.models

    public val goOutdoorsGameCheckSettingsHarvestLimitsProperty = GoOutdoorsGameCheckSettings::harvestLimits
