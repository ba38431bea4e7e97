/*
 * Binds RealmListDeserializer to HarvestTagBusinessPin; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestTagBusinessPin

class HarvestTagBusinessPinListDeserializer(type: Class<*>) :
    RealmListDeserializer<HarvestTagBusinessPin>(type)
