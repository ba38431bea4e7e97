/*
 * Binds RealmListDeserializer to WMAEvent; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.WMAEvent

class WMAEventListDeserializer(type: Class<*>) : RealmListDeserializer<WMAEvent>(type)
