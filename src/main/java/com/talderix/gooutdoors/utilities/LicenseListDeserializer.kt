/*
 * Fixes RealmListDeserializer's element type to License; type is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.License

class LicenseListDeserializer(type: Class<*>) : RealmListDeserializer<License>(type)
