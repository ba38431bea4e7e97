/*
 * Binds RealmListDeserializer to TabItem; the type argument is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.TabItem

class TabItemListDeserializer(type: Class<*>) : RealmListDeserializer<TabItem>(type)
