package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FilterOption

import io.realm.kotlin.types.RealmList

/**
 * Gives Gson the full RealmList<FilterOption> type for JSON conversion.
 */
class FilterOptionListType : com.google.gson.reflect.TypeToken<RealmList<FilterOption>>()
