/*
 * Fixes RealmListDeserializer's element type to HardCardLicense; type passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HardCardLicense

class HardCardLicenseListDeserializer(type: Class<*>) :
    RealmListDeserializer<HardCardLicense>(type)
