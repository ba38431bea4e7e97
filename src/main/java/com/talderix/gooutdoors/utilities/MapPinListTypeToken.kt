/*
 * Carries RealmList<MapPin> as a generic type so Gson can deserialize into it.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.MapPin
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class MapPinListTypeToken : TypeToken<RealmList<MapPin>>() {}
