package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.GalteZo

/**
 * Binds RealmListDeserializer to GalteZo; type is forwarded unchanged.
 */
class GalteZoListDeserializer(type: Class<*>) :
    RealmListDeserializer<GalteZo>(type)
