/*
 * Fixes RealmDictionaryDeserializer's value type to CodeTableValue, accepting only
 * Class<CodeTableValue>.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CodeTableValue

class CodeTableValueDictionaryDeserializer(type: Class<CodeTableValue>) :
    RealmDictionaryDeserializer<CodeTableValue>(type)
