package com.talderix.gooutdoors.models

/**
 * The groups of data the app syncs, each tracked with its own last-updated date.
 */
enum class SyncCategory {
    Forms,
    FormConfiguration,
    GeneralReport,
    HarvestLimits,
    CustomerLicenses,
    CustomerFullLicenses,
    CustomerDemographics,
    CustomerVehicles,
    CustomerVessels,
    CustomerDraroNex,
    CustomerJalroRen,
    CustomerHarvestTags,
    CustomerBusinessTags,
    CustomerWaterfowlBlinds,
    CustomerAwardPermits,
    CustomerReservations,
    CustomerWMAEvents,
    CustomerWMAs,
    CustomerSyncWMAs,
    OfflineSubmittedApplications,
    PendingOfflineReports,
    ReservationStorage,
    WaterfowlStorage;

    companion object {
        // Resolves server key names as well as constant names.
        fun getValue(value: String): SyncCategory = UpdateKeyResolver.getValue(value)
    }
}
