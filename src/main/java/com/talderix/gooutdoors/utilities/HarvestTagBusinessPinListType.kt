package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestTagBusinessPin

import io.realm.kotlin.types.RealmList

/**
 * Gives Gson the full RealmList<HarvestTagBusinessPin> type for JSON conversion.
 */
class HarvestTagBusinessPinListType : com.google.gson.reflect.TypeToken<RealmList<HarvestTagBusinessPin>>()
