/*
 * Fixes RealmListDeserializer's element type to WMAParentEvent; type is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.WMAParentEvent

class WMAParentEventListDeserializer(type: Class<*>) : RealmListDeserializer<WMAParentEvent>(type)
