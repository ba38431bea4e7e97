/*
 * Unbound reference to outOfSeasonLabel; call it with a HarvestLimits instance.
 */
package com.talderix.gooutdoors.models

val HarvestLimitsOutOfSeasonLabelProperty = HarvestLimits::outOfSeasonLabel
