/*
 * Gets or replaces the tideStations list of MapPin entries on a Config.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList

object ConfigTideStationsAccessor {
    fun get(obj: Config): RealmList<MapPin> {
        return obj.tideStations
    }
    fun set(obj: Config, value: RealmList<MapPin>) {
        obj.tideStations = value
    }
}
