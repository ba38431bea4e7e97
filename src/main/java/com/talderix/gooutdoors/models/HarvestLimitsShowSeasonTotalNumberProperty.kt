/*
 * Unbound reference reading showSeasonTotalNumber from the HarvestLimits it receives.
 */
package com.talderix.gooutdoors.models

val harvestLimitsShowSeasonTotalNumberProperty = HarvestLimits::showSeasonTotalNumber
