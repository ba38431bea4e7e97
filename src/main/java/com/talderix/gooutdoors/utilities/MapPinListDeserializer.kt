/*
 * Fixes RealmListDeserializer's element type to MapPin; type passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.MapPin

class MapPinListDeserializer(type: Class<*>) : RealmListDeserializer<MapPin>(type)
