/*
 * Binds RealmListDeserializer to HarvestLimit, forwarding the constructor's type unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestLimit

class HarvestLimitListDeserializer(type: Class<*>) : RealmListDeserializer<HarvestLimit>(type)
