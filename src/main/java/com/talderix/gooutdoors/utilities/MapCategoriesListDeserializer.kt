/*
 * Binds RealmListDeserializer to MapCategories, forwarding the constructor's type unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.MapCategories

class MapCategoriesListDeserializer(type: Class<*>) :
    RealmListDeserializer<MapCategories>(type)
