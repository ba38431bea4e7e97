/*
 * Stores the unbound property reference HarvestTag::offlineSubmitted as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val harvestTagOfflineSubmittedProperty = HarvestTag::offlineSubmitted
