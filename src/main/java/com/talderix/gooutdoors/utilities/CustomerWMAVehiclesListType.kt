package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CustomerWMAVehicles

import io.realm.kotlin.types.RealmList

/**
 * Gives Gson the full RealmList<CustomerWMAVehicles> type for JSON conversion.
 */
class CustomerWMAVehiclesListType : com.google.gson.reflect.TypeToken<RealmList<CustomerWMAVehicles>>()
