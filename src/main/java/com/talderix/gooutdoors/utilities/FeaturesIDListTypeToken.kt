/*
 * Carries the generic type RealmList<FeaturesID> so Gson can deserialize JSON into it.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FeaturesID
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class FeaturesIDListTypeToken : TypeToken<RealmList<FeaturesID>>() {}
