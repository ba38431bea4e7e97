/*
 * Binds RealmListDeserializer to PortalItems, forwarding the constructor's type argument
 * unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.PortalItems

class PortalItemsListDeserializer(type: Class<*>) : RealmListDeserializer<PortalItems>(type)
