/*
 * Binds RealmListDeserializer to CWDCounty; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CWDCounty

class CWDCountyListDeserializer(type: Class<*>) :
    RealmListDeserializer<CWDCounty>(type)
