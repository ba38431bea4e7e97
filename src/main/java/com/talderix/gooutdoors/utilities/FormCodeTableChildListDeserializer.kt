/*
 * Binds RealmListDeserializer to FormCodeTableChild; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormCodeTableChild

class FormCodeTableChildListDeserializer(type: Class<*>) :
    RealmListDeserializer<FormCodeTableChild>(type)
