/*
 * Binds RealmListDeserializer to Int elements; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

class IntegerListDeserializer(type: Class<*>) :
    RealmListDeserializer<Int>(type)
