/*
 * Binds RealmListDeserializer to CodeTableValues; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CodeTableValues

class CodeTableValuesListDeserializer(type: Class<*>) :
    RealmListDeserializer<CodeTableValues>(type)
