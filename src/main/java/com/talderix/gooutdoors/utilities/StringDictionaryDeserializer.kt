/*
 * Fixes RealmDictionaryDeserializer's value type to String, accepting only Class<String>.
 */
package com.talderix.gooutdoors.utilities

class StringDictionaryDeserializer(type: Class<String>) : RealmDictionaryDeserializer<String>(type)
