/*
 * Binds RealmListDeserializer to WildlifeManagementAreaInfo; the constructor's type argument
 * passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.WildlifeManagementAreaInfo

class WildlifeManagementAreaInfoListDeserializer(type: Class<*>) :
    RealmListDeserializer<WildlifeManagementAreaInfo>(type)
