/*
 * Carries the generic type RealmList<MapCategories> so Gson can deserialize JSON into it.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.MapCategories
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class MapCategoriesListTypeToken : TypeToken<RealmList<MapCategories>>() {}
