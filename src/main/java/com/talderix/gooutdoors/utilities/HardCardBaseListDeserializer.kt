/*
 * Binds RealmListDeserializer to HardCardBase; the type argument is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HardCardBase

class HardCardBaseListDeserializer(type: Class<*>) :
    RealmListDeserializer<HardCardBase>(type)
