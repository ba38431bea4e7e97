/*
 * Fixes RealmListDeserializer's element type to HuntAreaInfo; type passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HuntAreaInfo

class HuntAreaInfoListDeserializer(type: Class<*>) :
    RealmListDeserializer<HuntAreaInfo>(type)
