/*
 * Binds RealmListDeserializer to Tile, forwarding the constructor's type argument unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Tile

class TileListDeserializer(type: Class<*>) : RealmListDeserializer<Tile>(type)
