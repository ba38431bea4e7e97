/*
 * Stores the unbound property reference HarvestLimits::showSeasonNotchedNumber as a top-level
 * value.
 */
package com.talderix.gooutdoors.models

    public val harvestLimitsShowSeasonNotchedNumberProperty = HarvestLimits::showSeasonNotchedNumber
