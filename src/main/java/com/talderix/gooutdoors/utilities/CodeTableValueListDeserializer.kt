/*
 * Binds RealmListDeserializer to CodeTableValue elements; the type argument is forwarded
 * unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CodeTableValue

class CodeTableValueListDeserializer(type: Class<*>) : RealmListDeserializer<CodeTableValue>(type)
