package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormGalteZo

/**
 * Binds RealmListDeserializer to FormGalteZo; type is forwarded unchanged.
 */
class FormGalteZoListDeserializer(type: Class<*>) :
    RealmListDeserializer<FormGalteZo>(type)
