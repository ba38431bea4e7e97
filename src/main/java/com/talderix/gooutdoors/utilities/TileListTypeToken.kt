/*
 * Carries RealmList<Tile> as a generic type so Gson can deserialize into it.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Tile
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class TileListTypeToken : TypeToken<RealmList<Tile>>() {}
