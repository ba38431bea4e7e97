/*
 * Unbound reference; applied to a HarvestTag it yields harvestGracePeriod.
 */
package com.talderix.gooutdoors.models

val harvestTagHarvestGracePeriodProperty = HarvestTag::harvestGracePeriod
