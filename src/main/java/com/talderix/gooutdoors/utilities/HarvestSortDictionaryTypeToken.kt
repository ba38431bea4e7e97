/*
 * Captures RealmDictionary<HarvestSort?> as a Gson TypeToken subclass so the generic argument
 * survives erasure.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestSort
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmDictionary

internal class HarvestSortDictionaryTypeToken :
    TypeToken<RealmDictionary<HarvestSort?>?>()
