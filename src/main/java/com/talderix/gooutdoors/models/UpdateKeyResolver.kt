/*
 * Maps a sync update key string to a SyncCategory. An exact enum name wins, and otherwise a fixed
 * table of alternate key names is checked, with any unknown key defaulting to CustomerLicenses.
 */
package com.talderix.gooutdoors.models

object UpdateKeyResolver{

    /**
     * This never throws, because valueOf's failure is caught. For example,
     * "CustomerVesselsLastUpdated" resolves to CustomerVehicles, and a lowercase
     * "customerlicenses" matches neither step and ends at CustomerLicenses. Two keys,
     * "CustomerHardCardUpdated" and "CustomerDraronex", both map to CustomerDraroNex.
     */
    fun getValue(value: String): SyncCategory {

        //first try the enum name
        try {
            // Matching is case-sensitive, so "CustomerDraronex" needs its own fallback entry.
            return SyncCategory.valueOf(value)
        }
        catch (e: Exception) {
            //fall back for key names that are not SyncCategory names
            return when(value) {
                "CustomerFullLicenses" -> SyncCategory.CustomerFullLicenses
                "CustomerWMASignIn" -> SyncCategory.CustomerWMAEvents
                "CustomerHardCardUpdated" -> SyncCategory.CustomerDraroNex
                "CustomerLicensesLastUpdated" -> SyncCategory.CustomerLicenses
                "CustomerDemographicsLastUpdated" -> SyncCategory.CustomerDemographics
                "CustomerVesselsLastUpdated" -> SyncCategory.CustomerVehicles
                "CustomerDraronex" -> SyncCategory.CustomerDraroNex
                "JalroRenLastUpdated" -> SyncCategory.CustomerJalroRen
                "HarvestTagsLastUpdated" -> SyncCategory.CustomerHarvestTags
                "WaterFowlBlindsLastUpdated" -> SyncCategory.CustomerWaterfowlBlinds
                "AwardPermitLastUpdated" -> SyncCategory.CustomerAwardPermits
                "CustomerReservationsLastUpdated" -> SyncCategory.CustomerReservations
                else ->  SyncCategory.CustomerLicenses
            }
        }
    }
}
