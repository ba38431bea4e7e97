/*
 * Binds RealmListDeserializer to DeerManagementUnitInfo; the type argument is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.DeerManagementUnitInfo

class DeerManagementUnitInfoListDeserializer(type: Class<*>) :
    RealmListDeserializer<DeerManagementUnitInfo>(type)
