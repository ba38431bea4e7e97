/*
 * Binds RealmListDeserializer to HarvestTag, forwarding the constructor's type argument unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestTag

class HarvestTagListDeserializer(type: Class<*>) : RealmListDeserializer<HarvestTag>(type)
