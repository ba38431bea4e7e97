/*
 * Fixes RealmDictionaryDeserializer's value type to Int, accepting only Class<Int>.
 */
package com.talderix.gooutdoors.utilities

class IntegerDictionaryDeserializer(type: Class<Int>) : RealmDictionaryDeserializer<Int>(type)
