/*
 * Binds RealmListDeserializer to ListItem; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.ListItem

class ListItemListDeserializer(type: Class<*>) : RealmListDeserializer<ListItem>(type)
