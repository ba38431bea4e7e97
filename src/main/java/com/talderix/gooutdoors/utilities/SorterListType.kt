/*
 * Gives Gson the full RealmList<Sorter> type for JSON conversion.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Sorter

import io.realm.kotlin.types.RealmList

class SorterListType : com.google.gson.reflect.TypeToken<RealmList<Sorter>>()
